/*
 * Carries one train found between two stations, its id, name, number, departure from the origin
 * and arrival at the destination, as set by TrainDatabase.findConnections. compareTo orders
 * schedules by departure clock time.
 */
package in.stranger.indian.train.offline.ltd.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TrainSchedule implements Comparable {
	private String trainId;
	private String trainName;
	private String trainNumber;
	private String departureTime;
	private String arrivalTime;

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getTrainId() {
		return trainId;
	}

	public void setTrainId(String trainId) {
		this.trainId = trainId;
	}

	public String getTrainName() {
		return trainName;
	}

	public void setTrainName(String trainName) {
		this.trainName = trainName;
	}

	/**
	 * Parses both departure times with the HH:mm pattern in GMT, so each lands on the same day and
	 * the comparison reduces to clock time: "07:45" sorts before "18:10". Fixing the zone to GMT
	 * keeps the device's zone and daylight rules out of the result.
	 */
	public int compareTo(Object schedule2) {

		Date date2 = null;
		final TrainSchedule train = (TrainSchedule) schedule2;
		String departureTime1 = this.departureTime;
		String departureTime2 = train.departureTime;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date date1 = null;
		try {
			date1 = sdf.parse(departureTime1);
			date2 = sdf.parse(departureTime2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date1.compareTo(date2);

	}

	public String getTrainNumber() {
		return trainNumber;
	}

	public void setTrainNumber(String trainNumber) {
		this.trainNumber = trainNumber;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}
}
