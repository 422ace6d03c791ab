/*
 * Holds one stop of a train's route, filled by TrainDatabase.getRouteStops.
 */
package in.stranger.indian.train.offline.ltd.data;

public final class RouteStop {
	String trainId;
	public String stationCode;
	public String arrivalTime;
	public String departureTime;
	public String stationName;
}
