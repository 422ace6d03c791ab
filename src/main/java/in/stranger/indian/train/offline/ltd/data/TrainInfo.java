/*
 * Holds one train_table row, its id, number and one text value per weekday, as filled by
 * TrainDatabase.loadTrains. Instances compare numerically by the order field.
 */
package in.stranger.indian.train.offline.ltd.data;

public final class TrainInfo implements Comparable {
	private String id;
	private String trainNumber;
	private String thursday;
	private String sunday;
	private String monday;
	private String tuesday;
	private String wednesday;
	private String friday;
	private String saturday;
	/**
	 * Sort key stored as text and read only by compareTo.
	 */
	private String order;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSunday() {
		return sunday;
	}

	public void setTrainNumber(String trainNumber) {
		this.trainNumber = trainNumber;
	}

	public String getMonday() {
		return monday;
	}

	public void setSunday(String sunday) {
		this.sunday = sunday;
	}

	public String getTuesday() {
		return tuesday;
	}

	public void setMonday(String monday) {
		this.monday = monday;
	}

	public String getWednesday() {
		return wednesday;
	}

	public void setTuesday(String tuesday) {
		this.tuesday = tuesday;
	}

	public String getThursday() {
		return thursday;
	}

	public void setWednesday(String wednesday) {
		this.wednesday = wednesday;
	}

	public String getFriday() {
		return friday;
	}

	public void setThursday(String thursday) {
		this.thursday = thursday;
	}

	public String getSaturday() {
		return saturday;
	}

	public void setFriday(String friday) {
		this.friday = friday;
	}

	/**
	 * Compares order values as integers, so "9" sorts before "10", unlike a text comparison; both
	 * fields must parse as int, or parseInt throws NumberFormatException.
	 */
	public int compareTo(Object train2) {
		final TrainInfo train = (TrainInfo) train2;

		return Integer.compare(Integer.parseInt(order), Integer.parseInt(train.order));
	}

	public void setSaturday(String saturday) {
		this.saturday = saturday;
	}
}
