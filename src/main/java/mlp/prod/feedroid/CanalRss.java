/*
 * Shows one RSS feed as a row of swipeable pages, one page per item. onCreate reads the genre,
 * subgenre, feed link and isnew flag from the launching intent, titles the action bar with the
 * genre and loads a banner ad. If a network is connected, it starts BackgroundAsyncTask and a
 * progress dialog. The task parses the feed on a worker thread into the static list rows, then on
 * the main thread sets NUM_ITEMS, attaches a MyAdapter to the pager and closes the dialog.
 * MyAdapter builds one ArrayListFragment per index, and each fragment reads its item from rows, so
 * the list must be filled before the adapter exists.
 */
package mlp.prod.feedroid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.doubleclick.DfpInterstitialAd;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import mlp.prod.fedroid.R;

public class CanalRss extends SherlockFragmentActivity implements AdListener {
	/**
	 * Created only when a connection was found in onCreate. It is dismissed by onPostExecute or by
	 * onDestroy, which allows for it being null.
	 */
	ProgressDialog progressDialog;
	/**
	 * Stays null when onCreate finds no connection; onDestroy cancels it if set.
	 */
	BackgroundAsyncTask backgroundTask;
	/**
	 * Static so the static nested ArrayListFragment can read it. Each onCreate without saved state
	 * replaces it, and the list returned by the parser replaces it again.
	 */
	static List<NoticiaCanal> rows;
	private URL feedUrlObject;
	List<Noticia> notice;
	MyAdapter mAdapter;
	ViewPager mPager;
	static boolean conect;
	private DfpInterstitialAd interstitial;
	private LinearLayout layout;
	private AdView adView;
	Bundle extra;// PARA RECIBIR LOS EXTRAS DE LA OTRA CLASE
	String url;
	WebView web1;
	int indice;
	/**
	 * Static, so a new onCreate overwrites them with the newest intent's extras; genero also
	 * becomes the action bar title.
	 */
	static String genero, subgenero;
	/**
	 * ro counts fragment views built; it is static and never reset here, so it keeps counting
	 * across instances of this screen.
	 */
	static int ro, tamaletra;
	static ArrayList<String> favo = new ArrayList<String>();
	static ArrayList<String> favobygenre = new ArrayList<String>();
	/**
	 * Page count reported by MyAdapter.getCount, set from rows.size() once parsing finishes.
	 */
	static int NUM_ITEMS;
	static LinkedList<HashMap<String, String>> data;
	NoticiaCanal noticia;
	static int nuevos = 0;
	ArrayList<String> ultimasnoticias = new ArrayList<String>();
	String[] datoscontrol = new String[5000];
	String[] datosultimo = new String[5000];
	String[] datos = new String[5000];
	String[] campos = new String[5000];
	LinearLayout lt;
	String sps = "0px";
	String feedUrl = "";
	static int inse;
	String ultimalectura;
	String tit;
	int anio, numeroMes, diaMes, hora, minuto;
	String horas, minutos;
	String isnew;
	List<NoticiaCanal> ordenados;
	List<NoticiaCanal> tageados;
	NoticiaCanal noticiaActual;
	String tituloultimo = "";
	boolean nuevo = false;

	private String[] mStrings = { "Abbaye de Belloc", "Abbaye du Mont des Cats",
			"Abertam", "Abondance", "Ackawi", "Acorn", "Adelost",
			"Affidelice au Chablis", "Afuega'l Pitu", "Airag", "Airedale",
			"Aisy Cendre", "Allgauer Emmentaler" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_canal_rss);
		layout = (LinearLayout) findViewById(R.id.publicidad);
		// The banner is added and requested whether or not a connection is found below.
		adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		layout.addView(adView);
		adView.loadAd(new AdRequest());

		// nuevos and rows are static, so they are reset here rather than carried over from an
		// earlier instance of this screen. A recreated screen keeps rows for its restored pages.
		nuevos = 0;
		if (savedInstanceState == null) {
			rows = new ArrayList<NoticiaCanal>(1000);
		}
		ordenados = new ArrayList<NoticiaCanal>(1000);
		tageados = new ArrayList<NoticiaCanal>(1000);
		// The launching intent must carry extras, since getExtras returns null otherwise and the
		// getString calls would then fail; link becomes the feed the task parses.
		extra = getIntent().getExtras();// SE RECIBEN LOS EXTRAS
		genero = extra.getString("genero");
		subgenero = extra.getString("subgenero");
		feedUrl = extra.getString("link");
		isnew = extra.getString("isnew");
		mPager = (ViewPager) findViewById(R.id.pager);
		getSupportActionBar().setTitle(genero);
		indice = 0;
		// Without a connection no task starts, the pager gets no adapter and stays empty, and both
		// backgroundTask and progressDialog stay null.
		if (verificaConexion(this)) {
			backgroundTask = new BackgroundAsyncTask();
			backgroundTask.execute();
			// Creating the dialog after execute still works because onPostExecute runs on the main
			// thread and cannot run before this method returns, so progressDialog is set by then.
			progressDialog = new ProgressDialog(this);
			progressDialog.show();
			// Set after show because the dialog installs its own layout when it is first shown,
			// which would replace a view set earlier.
			progressDialog.setContentView(R.layout.customprogress);
		}

	}

	/**
	 * A feed still loading is cancelled with this screen, so it fills no pager and dismisses no
	 * dialog after both are gone. A recreated screen loads the feed again.
	 */
	@Override
	protected void onDestroy() {
		if (backgroundTask != null) {
			backgroundTask.cancel(true);
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Inflates the menu resource and then adds a Preferences submenu holding Share (id 20) and
	 * Back (id 10), which onOptionsItemSelected matches by those ids. The submenu's icon is forced
	 * into the action bar with its text.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.canal_rss, menu);

		SubMenu sub1 = menu.addSubMenu(0, 1, 0, "Preferences");
		sub1.add(0, 20, 0, "Share").setIcon(android.R.drawable.ic_menu_share);

		sub1.add(0, 10, 0, "Back").setIcon(android.R.drawable.ic_menu_revert);

		MenuItem subMenu1Item = sub1.getItem();
		subMenu1Item
				.setIcon(R.drawable.abs__ic_menu_moreoverflow_normal_holo_light);
		subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		menu.findItem(R.id.searchs);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Ids 20 and 10 are the ones added in onCreateOptionsMenu; any other item only reaches the
		// superclass.
		switch (item.getItemId()) {
		case 20:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = " Download FeedDroid on Google play :  https://play.google.com/store/apps/details?id=mlp.prod.feedroid";
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Compartir Aplicación"));
			break;
		case 10:
			// Finishing leads to onDestroy, which cancels a load still running.
			super.finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	@Override
	public void onDismissScreen(Ad ad) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	/**
	 * Returns true if either of the first two entries from getAllNetworkInfo is CONNECTED; an
	 * empty array gives false. For example [mobile DISCONNECTED, wifi CONNECTED] gives true, while
	 * a network connected only at index 2 or later is not counted.
	 */
	public static boolean verificaConexion(Context ctx) {
		boolean bConectado = false;
		ConnectivityManager connec = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No sólo wifi, también GPRS
		android.net.NetworkInfo[] redes = connec.getAllNetworkInfo();
		// este bucle lo hago para toda la vida, si se conecta a Wifi o a la
		// RED
		for (int i = 0; i < 2 && i < redes.length; i++) {
			// ¿Tenemos conexión? ponemos a true el boolean
			if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
				bConectado = true;
			}
		}
		return bConectado;
	}

	// ////////////////////////////////////////////
	// -----------Background-Async-Task-----------
	// ////////////////////////////////////////////
	public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void> {

		// =======================================
		// Variables
		// =======================================

		private String response;
		private DfpInterstitialAd interstitial;

		// =======================================
		// Methods
		// =======================================

		@Override
		protected void onPreExecute() {
		}

		/**
		 * Runs on a worker thread and replaces the static rows with the parser's list.
		 * onPostExecute calls rows.size(), so the result must not be null.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			RssParserPull pp = new RssParserPull(feedUrl);
			rows = pp.parse();
			return null;
		}

		/**
		 * Runs on the main thread, and does not run if the task was cancelled. NUM_ITEMS is set
		 * before the adapter is built because getCount reads it.
		 */
		@Override
		protected void onPostExecute(Void result) {
			NUM_ITEMS = rows.size();
			// inicializacion del pageadapter
			mAdapter = new MyAdapter(getSupportFragmentManager());
			// Setting the adapter makes the pager ask getItem for the pages it needs.
			mPager.setAdapter(mAdapter);
			progressDialog.dismiss();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}
	}

	// ========================================
	// INNER CLASSES OF MAIN ACTIVITY
	// ========================================

	public class InsertBbdd extends AsyncTask<Void, Integer, Void> {
		private String response;

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

	}

	/**
	 * Static nested, so the fragment manager can recreate it without an enclosing activity
	 * instance; its data comes from the static rows.
	 */
	public static class ArrayListFragment extends SherlockListFragment {
		/**
		 * Shared by every instance and overwritten by each newInstance call; each page uses its
		 * own mNum instead.
		 */
		static int position;

		int mNum;

		/**
		 * Keeps the index in the arguments bundle under "num", which the fragment manager restores
		 * when it recreates the fragment.
		 */
		static ArrayListFragment newInstance(int num) {
			ArrayListFragment f = new ArrayListFragment();
			position = num;
			// Supply num input as an argument.
			Bundle args = new Bundle();
			args.putInt("num", num);
			f.setArguments(args);

			return f;
		}

		/**
		 * When creating, retrieve this instance's number from its arguments.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Missing arguments fall back to index 1.
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		}

		/**
		 * Shows the title, date, description and page number of the item at
		 * this instance's position.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_pager_list, container,
					false);
			TextView titulo = (TextView) v.findViewById(R.id.titulof);
			TextView fecha = (TextView) v.findViewById(R.id.fechaf);
			TextView descr = (TextView) v.findViewById(R.id.descrf);
			TextView pag = (TextView) v.findViewById(R.id.page);
			WebView view = (WebView) v.findViewById(R.id.webView1);

			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			// Indexes the shared list, so the page shows whatever rows holds when the view is
			// built; an index at or past its size throws IndexOutOfBoundsException.
			NoticiaCanal nn = rows.get(mNum);
			titulo.setText(nn.GetTitle());
			fecha.setText(nn.Getfecha());
			descr.setText(nn.GetDescription());
			// Evaluated left to right, so the int addition happens before concatenation: mNum 0
			// with 25 rows gives "1/25", not "01/25".
			pag.setText(mNum + 1 + "/" + rows.size());
			ro++;
			return v;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			Log.i("FragmentList", "Item clicked: " + id);
		}
	}

	/**
	 * FragmentPagerAdapter keeps fragments it has created in the manager and calls getItem only
	 * for positions that have none yet.
	 */
	public class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Must match rows.size(), or the pager can ask for an index that the fragments cannot
			// read.
			return NUM_ITEMS;
		}

		@Override
		public Fragment getItem(int position) {
			return ArrayListFragment.newInstance(position);
		}
	}
}
