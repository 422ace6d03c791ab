/*
 * Serves an offline train timetable stored in SQLite through one shared instance: getInstance
 * returns it, init opens the database, and the query methods read station_table, train_table and
 * route_table with raw SQL. Station labels and their ids are cached on first use by
 * getStationNames or getStationId, and loadTrains fills a name-keyed map of TrainInfo plus a
 * parallel label list. getRouteStops joins a train's route rows with station rows into RouteStop
 * objects. findConnections intersects the trains calling at two stations and keeps those that
 * reach the origin before the destination. init must run before any other query method, since each
 * one reads the database field that init sets.
 */
package in.stranger.indian.train.offline.ltd.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public final class TrainDatabase {

	/**
	 * Created on the first getInstance call and shared by every later caller.
	 */
	private static TrainDatabase instance;

	private ArrayList routeStops;
	/**
	 * Every train that calls at both stations of the last findConnections call, before direction
	 * filtering; it is rebuilt on each call.
	 */
	private ArrayList commonTrains;
	/**
	 * Result of the last findConnections call, replaced on each call.
	 */
	public ArrayList connections;
	/**
	 * Station labels in table order, filled by loadStations and returned by getStationNames.
	 */
	private ArrayList stationNames = new ArrayList();
	public ArrayList trainLabels = new ArrayList();
	public ArrayList routes;
	/**
	 * Maps a station label of the form "name - code" to its station_table id as text; it is built
	 * by loadStations.
	 */
	Map stationIdsByName;
	public SQLiteDatabase database;
	/**
	 * Scratch reference to the TrainInfo that loadTrains is filling; after a load it points at the
	 * last train read.
	 */
	TrainInfo currentTrain;
	/**
	 * Maps a train name (column 1 of train_table) to its TrainInfo; a later row with the same name
	 * replaces an earlier one.
	 */
	public Map<String, TrainInfo> trainsByName;
	private Context context;

	public static TrainDatabase getInstance() {
		if (instance == null) {
			instance = new TrainDatabase();
		}
		return instance;
	}

	/**
	 * Reopens the database through DatabaseHelper when it has been closed, for example after
	 * close(). It dereferences database, so init must have run first.
	 */
	private void openDatabase() {
		if (database.isOpen() != true) {
			database = new DatabaseHelper(context,"trainenquiryofflineDb")
			.open();
		}
	}

	/**
	 * Builds the station label list and the label-to-id map in one pass over station_table. A
	 * label joins columns 1 and 2 with " - ", so a row with X and Y there yields "X - Y", mapped
	 * to column 0. stationNames is appended to, not cleared.
	 */
	private void loadStations() {
		openDatabase();
		stationIdsByName = new HashMap();
		Cursor stationCursor = database.rawQuery(
				"SELECT * FROM station_table", null);
		// The isAfterLast check skips the do-while on an empty result, so an empty table leaves
		// the map empty and the list unchanged.
		stationCursor.moveToFirst();
		if (!stationCursor.isAfterLast()) {
			do {
				String stationLabel = stationCursor.getString(1) + " - "
				+ stationCursor.getString(2);

				stationNames.add(stationLabel);
				stationIdsByName.put(stationLabel, stationCursor.getString(0));
			} while (stationCursor.moveToNext());
		}
		stationCursor.close();
	}

	/**
	 * Returns a train's stops in the order route_table returns its rows, reading column 1 as train
	 * id, 2 as station id, 3 as arrival and 4 as departure. Each route row costs one extra station
	 * query, and a route row with no matching station row adds no stop.
	 */
	public final ArrayList getRouteStops(String trainId) {
		String stationCode, stationId, arrivalTime, departureTime;
		routeStops = new ArrayList();
		Cursor routeCursor;
		Cursor stationCursor;
		ArrayList stationIds;
		{
			routeCursor = database.rawQuery(
					"SELECT * FROM route_table where trainId = ?",
					new String[] { trainId });

			routeCursor.moveToFirst();
			stationIds = new ArrayList();
			if (!routeCursor.isAfterLast()) {
				do {
					RouteStop routeStop = new RouteStop();

					routeCursor.getString(0);
					trainId = routeCursor.getString(1);
					stationId = routeCursor.getString(2);
					arrivalTime = routeCursor.getString(3);
					departureTime = routeCursor.getString(4);
					stationIds.add(stationId);

					routeStop.arrivalTime = arrivalTime;
					routeStop.trainId = trainId;
					routeStop.departureTime = departureTime;

					// The stop gets its name and code from the station row and is added only
					// inside this loop, so it appears once per matching station row.
					stationCursor = database.rawQuery(
							"SELECT * FROM station_table where _id = ?",
							new String[] { stationId });

					stationCursor.moveToFirst();
					if (!stationCursor.isAfterLast()) {
						do {
							String stationKey = stationCursor.getString(1);
							stationCode = stationCursor.getString(2);

							routeStop.stationName = stationKey;
							routeStop.stationCode = stationCode;
							routeStops.add(routeStop);

						} while (stationCursor.moveToNext());
					}
					stationCursor.close();
				} while (routeCursor.moveToNext());
			}
		}
		routeCursor.close();
		return routeStops;
	}

	/**
	 * Finds trains that call at stationId and later at stationId2 in their stored route order. The
	 * first pass maps each train at the origin to column 3 of its origin row. The second pass
	 * builds a TrainSchedule for each destination train also in that map, taking arrival from the
	 * destination row and name and number from train_table. The third pass keeps only trains going
	 * the right way.
	 */
	public final ArrayList findConnections(String stationId, String stationId2) {
		commonTrains = new ArrayList();
		connections = new ArrayList();
		Cursor routeCursor;
		Cursor trainCursor;
		Cursor routeCursor2;
		{
			String trainName, trainNumber;
			String fromTrainId, toTrainId;
			routeCursor = database.rawQuery(
					"SELECT * FROM route_table where stationId = ?",
					new String[] { stationId });
			routeCursor2 = database.rawQuery(
					"SELECT * FROM route_table where stationId = ?",
					new String[] { stationId2 });

			String arrivalTime;
			String departureTime;

			// get the trains from origin station
			Hashtable fromTrains = new Hashtable();
			routeCursor.moveToFirst();
			if (!routeCursor.isAfterLast()) {

				do {
					fromTrainId = routeCursor.getString(1);
					departureTime = routeCursor.getString(3);

					fromTrains.put(fromTrainId, departureTime);
				} while (routeCursor.moveToNext());
			}

			// get the trains from destination station

			routeCursor2.moveToFirst();
			if (!routeCursor2.isAfterLast()) {

				do {
					toTrainId = routeCursor2.getString(1);

					// get the train which is present in train List of origin
					// station's train list
					if (fromTrains.containsKey(toTrainId)) {
						TrainSchedule trainSchedule = new TrainSchedule();
						arrivalTime = routeCursor2.getString(3);
						trainSchedule.setTrainId(toTrainId);
						trainSchedule.setArrivalTime(arrivalTime);
						departureTime = (String) fromTrains.get(toTrainId);
						trainSchedule.setDepartureTime(departureTime);

						// Finally after finding the common train , add it to
						// the common trains list

						trainCursor = database.rawQuery(
								"SELECT * FROM train_table where _id = ?",
								new String[] { toTrainId });
						trainCursor.moveToFirst();
						if (!trainCursor.isAfterLast()) {
							do {
								trainNumber = trainCursor.getString(2);
								trainName = trainCursor.getString(1);

								trainSchedule.setTrainNumber(trainNumber);
								trainSchedule.setTrainName(trainName);
								commonTrains.add(trainSchedule);
							} while (trainCursor.moveToNext());
						}
						trainCursor.close();

					}
				} while (routeCursor2.moveToNext());
			}
			routeCursor.close();
			routeCursor2.close();
		}
		// Each candidate's whole route is walked in stored order; found becomes 1 once the
		// destination is seen, so the origin counts only if it comes first. For a route A, B, C
		// with origin A and destination C the train is kept; with origin C and destination A it is
		// dropped.
		for (int i = 0; i < commonTrains.size(); i++) {

			TrainSchedule trainSchedule = (TrainSchedule) commonTrains.get(i);
			routeCursor = database.rawQuery(
					"SELECT * FROM route_table where trainId = ?",
					new String[] { trainSchedule.getTrainId() });
			routeCursor.moveToFirst();
			int found = 0;
			do {
				String stationId3 = routeCursor.getString(2);
				/**
				 * This section of code filters non-direct trains. Idea is
				 * simple. While moving direction is given in database from
				 * origin to destination If destination station comes first then
				 * origin station while moving down should filtered.
				 * 
				 */
				if (stationId3.equals(stationId2)) {
					found = 1;
				}
				if (stationId3.equals(stationId) && found == 0) {
					connections.add(trainSchedule);
					found = 0;
				}
			} while (routeCursor.moveToNext());
			routeCursor.close();
		}

		return connections;
	}

	/**
	 * Stores the context so openDatabase can reopen later, then opens the named database.
	 */
	public final void init(Context context) {
		this.context = context;
		database = new DatabaseHelper(context,"trainenquiryofflineDb").open();
	}

	/**
	 * Looks up the station id for a station label, loading the stations on
	 * first use.
	 */
	public final String getStationId(String stationName) {
		// The map counts as loaded only when it is non-empty, so with an empty station_table every
		// call queries again. An unknown label returns null.
		if (stationIdsByName != null && stationIdsByName.size() > 0) {
			return (String) stationIdsByName.get(stationName);
		} else {
			loadStations();
			return (String) stationIdsByName.get(stationName);
		}
	}

	/**
	 * Closes only an open database. Methods that call openDatabase reopen it, while getRouteStops
	 * and findConnections use the field as it is.
	 */
	public final void close() {
		if (database.isOpen() == true)
			database.close();
	}
	
	/**
	 * Returns "name - number" for a train id; with several rows the last one wins, and with none,
	 * concatenating the two nulls gives "null - null".
	 */
	public final String getTrainLabel(String trainId){
		String trainName=null,trainNumber=null;
		openDatabase();
		Cursor trainCursor = database.rawQuery(
				"SELECT * FROM train_table where _id = ?",
				new String[] { trainId });
		trainCursor.moveToFirst();
		if (!trainCursor.isAfterLast()) {
			do {
				 trainName = trainCursor.getString(1);
				 trainNumber = trainCursor.getString(2);
			} while (trainCursor.moveToNext());
		}
		trainCursor.close();

		 return trainName + " - " +trainNumber;

	}

	/**
	 * Rebuilds trainLabels and trainsByName from every train_table row. A label joins name and
	 * number with a space, so name X and number 12 give "X 12". Columns 3 to 9 are copied as the
	 * Sunday to Saturday values in that order, while the name in column 1 is used only for the
	 * label and the key.
	 */
	public final void loadTrains() {
		openDatabase();
		trainsByName = new HashMap<String, TrainInfo>();
		trainLabels = new ArrayList();
		Cursor trainCursor = database.rawQuery(
				"SELECT * FROM train_table", null);
		trainCursor.moveToFirst();
		if (!trainCursor.isAfterLast()) {
			do {
				currentTrain = new TrainInfo();
				String trainLabel = trainCursor.getString(1) + " "
				+ trainCursor.getString(2);

				trainLabels.add(trainLabel);

				currentTrain.setId(trainCursor.getString(0));
				currentTrain.setTrainNumber(trainCursor.getString(2));
				currentTrain.setSunday(trainCursor.getString(3));
				currentTrain.setMonday(trainCursor.getString(4));
				currentTrain.setTuesday(trainCursor.getString(5));
				currentTrain.setWednesday(trainCursor.getString(6));
				currentTrain.setThursday(trainCursor.getString(7));
				currentTrain.setFriday(trainCursor.getString(8));
				currentTrain.setSaturday(trainCursor.getString(9));
				trainsByName.put(trainCursor.getString(1), currentTrain);

			} while (trainCursor.moveToNext());
		}
		trainCursor.close();
	}

	/**
	 * Returns the name from column 1; the string concatenation turns a missing row's null into the
	 * text "null".
	 */
	public final String getTrainName(String trainId) {
		String trainName = null;
		openDatabase();
		Cursor trainCursor = database.rawQuery(
				"SELECT * FROM train_table where _id = ?",
				new String[] { trainId });
		trainCursor.moveToFirst();
		if (!trainCursor.isAfterLast()) {
			do {
				trainName = trainCursor.getString(1);

			} while (trainCursor.moveToNext());
		}
		trainCursor.close();

		return "" + trainName;
	}

	/**
	 * Loads stations on the first call and returns the same list object each time, so callers see
	 * any later change to it.
	 */
	public final ArrayList getStationNames() {
		if (stationNames != null && stationNames.size() > 0) {
			return stationNames;
		} else {
			loadStations();
			return stationNames;
		}
	}
}
