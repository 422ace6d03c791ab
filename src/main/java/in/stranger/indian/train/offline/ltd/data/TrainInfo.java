package in.stranger.indian.train.offline.ltd.data;

/**
 * One train_table row as loaded by loadTrains. The name in column 1 is kept only as the
 * trainsByName key.
 */
public final class TrainInfo implements Comparable {
	private String id;
	private String trainNumber;
	private String frequency;
	private String arrival;
	private String departure;
	private String origin;
	private String destination;
	private String classes;
	private String fare;
	private String order;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArrival() {
		return arrival;
	}

	public void setTrainNumber(String trainNumber) {
		this.trainNumber = trainNumber;
	}

	public String getDeparture() {
		return departure;
	}

	public void setArrival(String arrival) {
		this.arrival = arrival;
	}

	public String getOrigin() {
		return origin;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public String getDestination() {
		return destination;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getClasses() {
		return classes;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getFare() {
		return fare;
	}

	public void setClasses(String classes) {
		this.classes = classes;
	}

	/**
	 * Sorts by order as a decimal integer, so "9" comes before "10", which string comparison would
	 * reverse. Both objects need a parseable int in order, or NumberFormatException is thrown.
	 */
	public int compareTo(Object train2) {
		final TrainInfo train = (TrainInfo) train2;

		return Integer.compare(Integer.parseInt(order), Integer.parseInt(train.order));
	}

	public void setFare(String fare) {
		this.fare = fare;
	}
}
