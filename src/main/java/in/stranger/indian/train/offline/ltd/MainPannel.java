/*
 * Runs the app's home screen. onCreate starts loading three interstitial ads, tiles the action bar
 * background and builds the navigation drawer. onResume puts a new MainHomeFragment into
 * content_frame each time the screen comes back. The static helpers take the activity as their
 * first argument and read or write its fields: openFeature picks a screen by position and shows
 * that feature's loaded ad first when one is ready, the store helpers open market links with a web
 * fallback, and fetchLinkApps fills linkItems from a server reply that showLinkApps can show as a
 * grid. Back leaves through ExitActivity instead of the default behavior.
 */
package in.stranger.indian.train.offline.ltd;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.stranger.indian.train.offline.ltd.drawer.DrawerAdapter;
import in.stranger.indian.train.offline.ltd.drawer.DrawerItem;
import in.stranger.indian.train.offline.ltd.drawer.DrawerCallbacks;
import in.stranger.indian.train.offline.ltd.drawer.DrawerToggleBase;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(
   value = 11
)
public class MainPannel extends Activity {
   ArrayList linkList;
   ImageView headerImage;
   /**
    * Raw text of the last server reply. When the request throws, it keeps its earlier value (null
    * on the first call), and fetchLinkApps then parses that.
    */
   @SuppressLint({"NewApi"})
   String responseBody;
   TextView titleView;
   Context appContext;
   public static int requestCodeB = 0;
   InterstitialAd stationListAd;
   InterstitialAd trainListAd;
   ListRowHolder appInfo;
   /**
    * Other apps parsed from the server reply. fetchLinkApps appends to it without clearing it.
    */
   ArrayList<StationData> linkItems = new ArrayList<StationData>();
   ArrayList pendingItems = new ArrayList();
   String packageName;
   DisplayImageOptions displayOptions;
   InterstitialAd transitAd;
   View footerView;
   Handler handler = new MainPannelHandler(this);
   /**
    * Endpoint that fetchLinkApps posts the packagename form field to. Its JSON reply must hold a
    * data array.
    */
   String serverUrl = "http://www.applinks.example/links/front.php";
   DrawerLayout drawerLayout;
   private ListView navList;
   private DrawerAdapter drawerAdapter;
   private DrawerToggleBase drawerToggle;
   private ArrayList navItems;
   private DrawerCallbacks drawerCallbacks;
   private String[] navTitles;
   private TypedArray navIcons;
   public static int requestCodeA = 0;
   protected ImageLoader imageLoader = ImageLoader.getInstance();

   // Sends this app's package name to the server and collects the other apps it lists
   static void fetchLinkApps(MainPannel pannel) {
      DefaultHttpClient client = new DefaultHttpClient();
      HttpPost post = new HttpPost(pannel.serverUrl);
      try {
         ArrayList params = new ArrayList(3);
         params.add(new BasicNameValuePair("packagename", pannel.appContext.getPackageName()));
         post.setEntity(new UrlEncodedFormEntity(params));
         try {
            // execute blocks until the whole reply is read, so this method has to run off the main
            // thread.
            pannel.responseBody = EntityUtils.toString(client.execute(post).getEntity());
         } catch (Exception e1) {
            e1.toString();
         }
         // The connection manager is shut down on both paths, because the inner catch lets a
         // failed request fall through to here.
         client.getConnectionManager().shutdown();
         Log.i("Response : ", pannel.responseBody);
         // Needs an object with a data array. A missing key or malformed text throws
         // JSONException, which the outer catch absorbs; the loop then stops and any entries
         // already added stay in linkItems.
         JSONArray jsonArray = new JSONObject(pannel.responseBody).getJSONArray("data");
         for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String appName = jsonObject.getString("AppName");
            String pkgName = jsonObject.getString("PkgName");
            String appIcon = jsonObject.getString("AppIcon");
            // Entries naming this app's own package are skipped. For example, a reply listing a.b
            // and this app adds only a.b.
            pannel.packageName = pannel.getApplicationContext().getPackageName().trim();
            if (!pkgName.equals(pannel.packageName)) {
               // AppName, PkgName and AppIcon go into StationData's name, code and id slots.
               StationData linkApp = new StationData();
               linkApp.setName(appName);
               linkApp.setCode(pkgName);
               linkApp.setId(appIcon);
               pannel.linkItems.add(linkApp);
               // After every add, StationData receives the same shared list object.
               StationData.setStations(pannel.linkItems);
            }
         }
      } catch (JSONException | IOException e1) {
      }
   }

   // Shows the loaded interstitial if there is one, otherwise opens the chosen screen
   static void openFeature(MainPannel pannel, int position) {
      // Positions 0, 1 and 2 map to the train list, station list and trains-between-stations
      // screens, and any other position only shows a toast. When a feature's ad is loaded, show()
      // runs and break skips startActivity, so that branch opens no screen.
      switch (position) {
         case 0:
            if (pannel.trainListAd.isLoaded()) {
               pannel.trainListAd.show();
               break;
            }
            pannel.startActivity(new Intent(pannel, TrainListActivity.class));
            pannel.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
            break;
         case 1:
            if (pannel.stationListAd.isLoaded()) {
               pannel.stationListAd.show();
               break;
            }
            pannel.startActivity(new Intent(pannel, StationListActivity.class));
            pannel.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
            break;
         case 2:
            if (pannel.transitAd.isLoaded()) {
               pannel.transitAd.show();
               break;
            }
            pannel.startActivity(new Intent(pannel, TrainsBetweenStationsActivity.class));
            pannel.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
            break;
         default:
            Toast.makeText(pannel, "This is currently not availabel, will be available soon.", Toast.LENGTH_LONG).show();
            break;
      }
   }

   /**
    * Makes link_layout visible and inflates a new grid into it, bound to the given list through
    * MainFrontAdapter and LinkGridItemClickListener. Each call adds another grid view, even when
    * the list is empty.
    */
   static void showLinkApps(MainPannel pannel, ArrayList list) {
      if (list.size() >= 0) {
         RelativeLayout layout = (RelativeLayout)pannel.findViewById(R.id.link_layout);
         layout.setVisibility(View.VISIBLE);
         View linkView = ((LayoutInflater)pannel.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ltd_front_link_layout, null);
         layout.addView(linkView);
         GridView gridView = (GridView)linkView.findViewById(R.id.bottom_gridview);
         gridView.setAdapter(new MainFrontAdapter(pannel, pannel.appContext, list));
         gridView.setOnItemClickListener(new LinkGridItemClickListener(pannel, list));
      }
   }

   /**
    * Must run after onCreate has found drawerLayout and navList. Titles and icons are paired by
    * index, and a title with no icon at its index gets resource id -1.
    */
   private void setupDrawer() {
      this.drawerCallbacks = new MainPannelMenuAdapter(this, this);
      this.drawerToggle = new MainDrawerToggle(this, this, this.drawerLayout, this.drawerCallbacks);
      this.drawerLayout.setDrawerListener(this.drawerToggle);
      this.drawerToggle.syncState();
      this.navTitles = this.getResources().getStringArray(R.array.nav_drawer_items);
      this.navIcons = this.getResources().obtainTypedArray(R.array.nav_drawer_icons);
      this.navItems = new ArrayList();

      for(int i = 0; i < this.navTitles.length; ++i) {
         this.navItems.add(new DrawerItem(this.navTitles[i], this.navIcons.getResourceId(i, -1)));
      }

      // The TypedArray is recycled only after every resource id has been read, because it cannot
      // be read after recycle.
      this.navIcons.recycle();
      this.drawerAdapter = new DrawerAdapter(this.getApplicationContext(), this.navItems);
      this.navList.setAdapter(this.drawerAdapter);
      this.navList.setOnItemClickListener(new MainMenuItemClickListener(this));
   }

   static void rateApp(MainPannel pannel) {
      openStorePage(pannel, pannel.getPackageName());
   }

   // The store page of the given package, as rateApp and the other-apps links open it
   static void openStorePage(MainPannel pannel, String packageName) {
      try {
         pannel.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
      } catch (ActivityNotFoundException e1) {
         // When no app handles market: links, the same details page opens in a browser over https.
         pannel.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
      }
   }

   /**
    * Opens a store search for one publisher's apps. It falls back to the web store when no app
    * handles market: links.
    */
   static void openMoreApps(MainPannel pannel) {
      try {
         pannel.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Apps+Studio")));
      } catch (ActivityNotFoundException e1) {
         pannel.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pub:Example+Apps+Studio")));
      }
   }

   static void openGift(MainPannel pannel) {
      pannel.startActivity(new Intent(pannel, GiftActivity.class));
      pannel.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
   }

   /**
    * Starts a new load for all three interstitials, so openFeature can find them loaded again
    * after one has been shown.
    */
   protected final void loadAds() {
      this.trainListAd.loadAd((new AdRequest.Builder()).build());
      this.stationListAd.loadAd((new AdRequest.Builder()).build());
      this.transitAd.loadAd((new AdRequest.Builder()).build());
   }

   /**
    * Returns true only when an active network exists and reports connected-or-connecting,
    * available and connected. A null active network returns false before any method is called on
    * it.
    */
   public final boolean isNetworkAvailable() {
      ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Keeps the drawer toggle in step with rotation and other configuration changes that this
      // activity handles itself.
      this.drawerToggle.onConfigurationChanged(newConfig);
   }

   @Override
   @SuppressLint({"NewApi"})
   public void onCreate(Bundle savedInstanceState) {
      this.setContentView(R.layout.main_pannel);
      this.getIntent();
      this.setTitle(R.string.app_name);
      this.appContext = this;
      // The three interstitials share one ad unit id. Each gets its own listener and starts
      // loading at once, so openFeature can later find it loaded.
      this.trainListAd = new InterstitialAd(this);
      this.trainListAd.setAdUnitId(this.getString(R.string.google_full_id));
      this.trainListAd.setAdListener(new MainTrainListAdListener(this));
      this.trainListAd.loadAd((new AdRequest.Builder()).build());
      this.stationListAd = new InterstitialAd(this);
      this.stationListAd.setAdUnitId(this.getString(R.string.google_full_id));
      this.stationListAd.setAdListener(new MainStationListAdListener(this));
      this.stationListAd.loadAd((new AdRequest.Builder()).build());
      this.transitAd = new InterstitialAd(this);
      this.transitAd.setAdUnitId(this.getString(R.string.google_full_id));
      this.transitAd.setAdListener(new MainTripsAdListener(this));
      this.transitAd.loadAd((new AdRequest.Builder()).build());
      ActionBar actionBar = this.getActionBar();
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      this.drawerLayout = (DrawerLayout)this.findViewById(R.id.drawer_layout);
      this.navList = (ListView)this.findViewById(R.id.navdrawer);
      ActionBar bar = this.getActionBar();
      // The bitmap is tiled horizontally so the background fills any action bar width.
      BitmapDrawable background = new BitmapDrawable(BitmapFactory.decodeResource(this.getResources(), R.drawable.ab_background));
      background.setTileModeX(Shader.TileMode.REPEAT);
      bar.setBackgroundDrawable(background);
      // The system title view is found by name. If the id is 0 or the view is absent, the title
      // keeps its default color.
      int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
      if (titleId > 0) {
         TextView actionBarTitle = (TextView)this.findViewById(titleId);
         if (actionBarTitle != null) {
            actionBarTitle.setTextColor(Color.WHITE);
         }
      }

      // setupDrawer uses drawerLayout and navList, so it has to run after both are found above.
      this.setupDrawer();
      super.onCreate(savedInstanceState);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      return true;
   }

   @Override
   protected void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      // Syncs the toggle again once the restored drawer state has been applied.
      this.drawerToggle.syncState();
   }

   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      return super.onPrepareOptionsMenu(menu);
   }

   @Override
   public void onResume() {
      super.onResume();
      // A new fragment replaces content_frame on every resume, including returns from other
      // screens, and the drawer is closed.
      MainHomeFragment homeFragment = new MainHomeFragment(this);
      this.getFragmentManager().beginTransaction().replace(R.id.content_frame, homeFragment).commit();
      this.navList.setItemChecked(1000, true);
      this.drawerLayout.closeDrawer(this.navList);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      // The drawer toggle gets the first chance at the item. Items it does not consume go to the
      // default handling.
      if (this.drawerToggle.onOptionsItemSelected(item)) {
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean handled;
      // Back opens ExitActivity with FLAG_ACTIVITY_CLEAR_TOP and
      // finishes this screen instead of the default back behavior.
      if (keyCode != KeyEvent.KEYCODE_BACK) {
         handled = super.onKeyDown(keyCode, event);
      } else {
         Intent exitIntent = new Intent(this, ExitActivity.class);
         exitIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         this.startActivity(exitIntent);
         // finish keeps this screen from staying beneath ExitActivity.
         this.finish();
         this.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
         handled = true;
      }

      return handled;
   }
}
