/*
 * Holds a station's id, name and code, each starting as an empty string, plus two static lists
 * shared by every instance that the static setters replace as a whole.
 */
package in.stranger.indian.train.offline.ltd;

import java.util.ArrayList;

public final class StationData {
	
	public static void setStations(ArrayList stations) {
		StationData.stations = stations;
	}
	
	public static void setTrains(ArrayList trains) {
		StationData.trains = trains;
	}
	
	public final String getId() {
		return this.id;
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getCode() {
		return this.code;
	}
	
	public final void setCode(String code) {
		this.code = code;
	}
	
	public static ArrayList stations = new ArrayList();
	
	public static ArrayList trains = new ArrayList();
	
	String name = "";
	
	String code = "";
	
	String id = "";
}
