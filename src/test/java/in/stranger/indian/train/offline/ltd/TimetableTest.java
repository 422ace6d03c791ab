/*
 * Tests the timetable screens and TrainDatabase against the app's data. It covers the train and
 * station lists with their search filters and clear icon, one train's timetable, trains at a
 * station, trains between two stations, and how schedules sort and how the upcoming one is picked.
 * The helpers keep idling the main looper until an adapter reaches the expected row count, because
 * loading and filtering finish after the call that starts them. Database tests init the singleton,
 * check results, use leftOpen to confirm no cursor stays open, and then close it.
 */
package in.stranger.indian.train.offline.ltd;

import static android.os.Looper.getMainLooper;
import static in.stranger.indian.train.offline.ltd.TestHost.leftOpen;
import static in.stranger.indian.train.offline.ltd.TestHost.next;
import static in.stranger.indian.train.offline.ltd.TestHost.rows;
import static in.stranger.indian.train.offline.ltd.TestHost.texts;
import static in.stranger.indian.train.offline.ltd.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.stranger.indian.train.offline.ltd.data.TrainDatabase;
import in.stranger.indian.train.offline.ltd.data.TrainSchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

	/**
	 * The six station labels in list order, each written as name, dash and code.
	 */
	static final List<String> STATIONS = Arrays.asList("Agra Cantt - AGC", "Bhopal - BPL", "Gwalior - GWL", "Jhansi - JHS",
			"Kanpur Central - CNB", "New Delhi - NDLS");

	static ListView list(android.app.Activity activity) throws InterruptedException {
		ListView list = (ListView) activity.findViewById(R.id.my_recycler_view);
		// The adapter fills after the activity starts, so the wait lasts until at least one row
		// exists.
		waitFor(() -> list.getAdapter().getCount() > 0);
		return list;
	}

	static void type(EditText search, String text, ListView list, int rows) throws InterruptedException {
		search.setText(text);
		// Setting the text starts the filter. The wait ends only when the adapter holds exactly
		// rows entries, so a wrong count times out after ten seconds.
		waitFor(() -> list.getAdapter().getCount() == rows);
	}

	static void tapClearIcon(EditText search) {
		// An ACTION_UP one pixel left of the right edge lands inside the clear icon, which
		// TrainSearchClearTouchListener checks with getRawX; it does not check y.
		search.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, search.getRight() - 1, 1, 0));
	}

	/**
	 * The train is chosen through the TRAIN_ID extra.
	 */
	static StopageActivity timetable(String trainId) {
		return Robolectric.buildActivity(StopageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), StopageActivity.class).putExtra("TRAIN_ID", trainId)).setup().get();
	}

	@Test
	public void trainListFiltersClearsAndOpensATimetable() throws Exception {
		TrainListActivity activity = Robolectric.buildActivity(TrainListActivity.class).setup().get();
		ListView list = list(activity);
		assertEquals(Arrays.asList("12001 Delhi Day Express", "12002 Bhopal Day Express", "12034 Kanpur Mail",
				"12627 Southern Night Express"), texts(list, R.id.trainName));

		// DAY matches two of the four names whatever the case, and rajdhani matches none.
		type(activity.searchInput, "DAY", list, 2);
		type(activity.searchInput, "rajdhani", list, 0);
		tapClearIcon(activity.searchInput);
		// Clearing refilters with an empty string, which brings back all four rows.
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("", activity.searchInput.getText().toString());

		rows(list).get(3).performClick();
		shadowOf(getMainLooper()).idle();
		// The fourth row, 12627 Southern Night Express, carries train id 3.
		assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("TRAIN_ID"));
	}

	@Test
	public void timetableShowsDaysAndStops() {
		StopageActivity activity = timetable("3");
		// The title joins the train number and name with " - ".
		assertEquals("12627 - Southern Night Express", activity.getActionBar().getTitle());
		TextView sunday = (TextView) activity.findViewById(R.id.edit_days_sun);
		// Sunday shows N in the red day color, while Monday shows M.
		assertEquals("N", sunday.getText().toString());
		assertEquals(activity.getResources().getColor(R.color.color_days_red), sunday.getCurrentTextColor());
		assertEquals("M", ((TextView) activity.findViewById(R.id.edit_days_mon)).getText().toString());

		LinearLayout stops = (LinearLayout) activity.findViewById(R.id.main_layout);
		assertEquals(5, stops.getChildCount());
		View third = stops.getChildAt(2);
		// The third stop is serial 3, code with the name in brackets (the space before the closing
		// bracket is part of the text), time 01:10 and day 2.
		assertEquals(Arrays.asList("3", "GWL (Gwalior )", "01:10", "2"), Arrays.asList(
				((TextView) third.findViewById(R.id.serial_no)).getText().toString(),
				((TextView) third.findViewById(R.id.station_name)).getText().toString(),
				((TextView) third.findViewById(R.id.arriv_dep)).getText().toString(),
				((TextView) third.findViewById(R.id.day)).getText().toString()));
		TrainDatabase database = TrainDatabase.getInstance();
		database.init(activity);
		// getRouteStops must close every cursor it opens.
		assertEquals(0, leftOpen(() -> database.getRouteStops("3")));
		database.close();
	}

	@Test
	public void stationListKeepsEveryStationFiltersAndOpensTrainsAtAStation() throws Exception {
		// The list is opened twice, and both visits must show the same six stations, with none
		// lost or doubled.
		for (int visit = 0; visit < 2; visit++) {
			StationListActivity activity = Robolectric.buildActivity(StationListActivity.class).setup().get();
			ListView list = list(activity);
			assertEquals(STATIONS, texts(list, R.id.trainName));
			if (visit == 1) {
				// A leading space and lower case still match Gwalior alone, and xyz matches
				// nothing.
				type(activity.searchInput, " gwa", list, 1);
				type(activity.searchInput, "gw", list, 1);
				type(activity.searchInput, "xyz", list, 0);
				tapClearIcon(activity.searchInput);
				waitFor(() -> list.getAdapter().getCount() == 6);
				// After clearing, row 2 is Gwalior. Its station id 3 and its label go to the next
				// screen.
				rows(list).get(2).performClick();
				shadowOf(getMainLooper()).idle();
				Intent opened = shadowOf(activity).getNextStartedActivity();
				assertEquals("3", opened.getStringExtra("STATION_ID"));
				assertEquals("Gwalior - GWL", opened.getStringExtra("STATION_DETAILS"));
			}
		}
	}

	@Test
	public void trainsAtAStationInTimeOrderOpenTheirTimetable() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainsAtMyStations.class)
				.putExtra("STATION_ID", "1").putExtra("STATION_DETAILS", "New Delhi - NDLS");
		TrainsAtMyStations activity = Robolectric.buildActivity(TrainsAtMyStations.class, intent).setup().get();
		ListView list = list(activity);
		assertEquals("New Delhi - NDLS", activity.getActionBar().getTitle());
		// Trains at New Delhi are ordered by time at that station, not by number; the first row's
		// time is 06:00.
		assertEquals(Arrays.asList("Bhopal Day Express", "Southern Night Express", "Delhi Day Express", "Kanpur Mail"),
				texts(list, R.id.trainName));
		assertEquals("Arr/Dep: 06:00", texts(list, R.id.source_time).get(0));

		rows(list).get(3).performClick();
		shadowOf(getMainLooper()).idle();
		// Row 3 is Kanpur Mail, and its timetable opens with number and name in the title.
		assertEquals("12034 - Kanpur Mail", next(activity, StopageActivity.class).getActionBar().getTitle());
	}

	/** Types the station's name and taps the one suggestion left. */
	static void pick(TrainsBetweenStationsActivity activity, android.widget.AutoCompleteTextView field, String station)
			throws InterruptedException {
		// A spare ListView on the same adapter provides the AdapterView that the field's item
		// listener expects.
		ListView suggestions = new ListView(activity);
		suggestions.setAdapter(activity.stationAdapter);
		field.setText(station);
		// The wait lasts until filtering leaves one suggestion and it is the wanted station; then
		// position 0 is tapped as a user would tap it.
		waitFor(() -> activity.stationAdapter.getCount() == 1 && activity.stationAdapter.getPosition(station) == 0);
		field.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
	}

	@Test
	public void trainsBetweenStationsOnlyInTheirDirection() throws Exception {
		TrainsBetweenStationsActivity activity = Robolectric.buildActivity(TrainsBetweenStationsActivity.class).setup().get();
		// The station adapter exists only after loading, so stationNames is read after this wait.
		waitFor(() -> activity.stationAdapter != null);
		assertEquals(STATIONS, activity.stationNames);

		pick(activity, activity.sourceInput, "New Delhi - NDLS");
		pick(activity, activity.destinationInput, "Bhopal - BPL");
		waitFor(() -> activity.resultList.getAdapter() != null);
		// New Delhi to Bhopal yields exactly two trains, 12002 and 12627.
		assertEquals(Arrays.asList("12002 - Bhopal Day Express", "12627 - Southern Night Express"),
				texts(activity.resultList, R.id.train_details));
		// The second row's times: 20:15 at the source and 06:50 at the destination.
		assertEquals("Source Arrival Time: 20:15", texts(activity.resultList, R.id.source_time).get(1));
		assertEquals("Dest Arrival Time: 06:50", texts(activity.resultList, R.id.dest_time).get(1));
		activity.resultList.performItemClick(null, 1, 1);
		shadowOf(getMainLooper()).idle();
		// Row 1 is 12627, so the started timetable receives id 3.
		assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("TRAIN_ID"));

		// A new destination keeps the source: New Delhi to Kanpur.
		activity.destinationInput.setText("");
		pick(activity, activity.destinationInput, "Kanpur Central - CNB");
		// stopTimes holds the found schedules; New Delhi to Kanpur has one.
		waitFor(() -> activity.stopTimes.size() == 1);
		waitFor(() -> activity.resultList.getAdapter().getCount() == 1);

		// Back from Kanpur to New Delhi no train runs.
		activity.sourceInput.setText("");
		activity.destinationInput.setText("");
		pick(activity, activity.sourceInput, "Kanpur Central - CNB");
		pick(activity, activity.destinationInput, "New Delhi - NDLS");
		// With no train found, the results list is hidden, the empty view is shown and a toast
		// says so.
		waitFor(() -> activity.noResultsView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.resultList.getVisibility());
		assertEquals("No train found.", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Ids are sorted so the assertions do not depend on query order.
	 */
	static List<String> trainIds(List<?> schedules) {
		List<String> ids = new ArrayList<String>();
		for (Object schedule : schedules) {
			ids.add(((TrainSchedule) schedule).getTrainId());
		}
		Collections.sort(ids);
		return ids;
	}

	@Test
	public void findConnectionsKeepsOnlyTrainsReachingTheOriginFirst() {
		TrainDatabase database = TrainDatabase.getInstance();
		database.init(RuntimeEnvironment.getApplication());
		// From station 2 to 4, trains 1 and 3 qualify; reversed, only train 2; from 6 to 1, none.
		assertEquals(Arrays.asList("1", "3"), trainIds(database.findConnections("2", "4")));
		assertEquals(Arrays.asList("2"), trainIds(database.findConnections("4", "2")));
		assertEquals(Arrays.asList(), trainIds(database.findConnections("6", "1")));
		assertEquals(0, leftOpen(() -> database.findConnections("2", "4")));
		database.close();
	}

	/**
	 * Only the departure time is set, which is all that sorting and the upcoming search read.
	 */
	static TrainSchedule departing(String time) {
		TrainSchedule schedule = new TrainSchedule();
		schedule.setDepartureTime(time);
		return schedule;
	}

	@Test
	public void schedulesSortByDepartureTime() {
		List<TrainSchedule> schedules = new ArrayList<TrainSchedule>(Arrays.asList(departing("21:40"), departing("06:15"), departing("09:05")));
		// Sorting uses TrainSchedule's compareTo, which must put 06:15, 09:05 and 21:40 in that
		// order and report equal times as 0.
		Collections.sort(schedules);
		assertEquals(Arrays.asList("06:15", "09:05", "21:40"), Arrays.asList(schedules.get(0).getDepartureTime(),
				schedules.get(1).getDepartureTime(), schedules.get(2).getDepartureTime()));
		assertEquals(0, departing("06:15").compareTo(departing("06:15")));
	}

	@Test
	public void upcomingTrainIsTheFirstWithinTwoHours() {
		TrainsBetweenStationsActivity activity = new TrainsBetweenStationsActivity();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// far is twelve hours from now and soon is this hour at :59, so only soon falls within two
		// hours; at 14:xx, for example, far is 02:30 and soon is 14:59.
		String far = String.format("%02d:30", (hour + 12) % 24);
		String soon = String.format("%02d:59", hour);
		activity.stopTimes.addAll(Arrays.asList(departing(far), departing("bad"), departing(soon), departing(soon)));
		// The first soon is at index 2, after the unparsable "bad", which the search must skip
		// without failing.
		assertEquals(2, activity.findUpcomingTrainIndex());
		activity.stopTimes.subList(2, 4).clear();
		// With both soon entries gone, nothing falls within two hours and the method returns 0.
		assertEquals(0, activity.findUpcomingTrainIndex());
	}

	@Test
	public void stationLabelsLeadToTheirIds() {
		TrainDatabase database = TrainDatabase.getInstance();
		database.init(RuntimeEnvironment.getApplication());
		// getStationId needs the full label; the bare name matches nothing and returns null.
		assertEquals("3", database.getStationId("Gwalior - GWL"));
		assertNull(database.getStationId("Gwalior"));
		database.close();
	}
}
