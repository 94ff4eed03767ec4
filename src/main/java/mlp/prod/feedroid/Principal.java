/*
 * Shows a fixed list of seven lottery games and, when one is tapped, opens CanalRss with that
 * game's name and feed URLs as intent extras. onCreate fills rows and installs the adapter. It
 * also wires pull-to-refresh, the search box and the item listeners, and sets the action bar icon
 * from a connectivity check. Typing in the search box rebuilds the list from a case-sensitive
 * substring match, collected into the shared static ordenados list. A pull-to-refresh reinstalls
 * the adapter over the full rows. The overflow menu either shares a Play Store link or finishes
 * the activity.
 */
package mlp.prod.feedroid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import mlp.prod.fedroid.R;

public class Principal extends SherlockListActivity {
 
	static List<NoticiaCanal> rowes;
	boolean tagSelected;

	
	 int ppe;
	/**
	 * Source list for searching when tagSelected is true; with an empty search text it is shown as
	 * is.
	 */
	static List<Noticia> tageados;

	List<Noticia> noticias;

	/**
	 * Holds the current search matches. It is cleared and refilled on each keystroke, and the
	 * adapter receives this same list object.
	 */
	static List<Noticia> ordenados;

	/**
	 * The seven games, in the order onCreate adds them. The click handler turns each game's index
	 * plus one into its feed URLs, so any reordering here needs the matching switch cases changed
	 * too.
	 */
	static   List<Noticia> rows;
	
	static ArrayList<String> favo = new ArrayList<String>();
	static ArrayList<String> favobygenre = new ArrayList<String>();
	
	static ArrayList<String>ultimas= new ArrayList<String>();

	static int contadorurl;



	static   String[] urles= new String[5000];
	ShareActionProvider actionProvider;

	String isnew;

	static List<String> urls ;
	String tag;

	String text;
	int textlength;
	private EditText editsearch;

	private int[]icon;

	private LinearLayout layout;
	private LinkedList<String> mListItems;
	Noticia n;
	private AdView adView;
	 String link ;
	 String genero ;
	 String subgenero ;
	 /**
	  * Static, so any code in the package reads the result of the last connectivity check made in
	  * onCreate.
	  */
	 static boolean conect;


 	 String[] x = new String [5000];
     String [] datoscontrol = new String[5000];
	 String[]datosultimo= new String[5000000];
	 String[] genres= new String[5000];
	 String[] subgenres= new String[5000];
	List<String> subtitles;
	List<String> titles;
	private String[] subtitle;
	private String[] title;
	List<NoticiaCanal> refre;
	
	 String control;

	 int nuevos;
	
	PopupMenu pop;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_principal);
        
		rows= new ArrayList<Noticia>(1000);
		tageados= new ArrayList<Noticia>(1000);
		ordenados= new ArrayList<Noticia>(1000);
		getSupportActionBar().setTitle("Loterías y Apuestas");		
		tagSelected=false;	
		
		
		rows = new ArrayList<Noticia>(1000);
		
		
	    n = new Noticia();
		n.setTitle("La Primitiva");
		n.setSubtitle("Botes y Resultados");
		rows.add(n);	
		
	    n = new Noticia();
		n.setTitle("Euromillones");
		n.setSubtitle("Botes y Resultados");
		rows.add(n);	 
		
	     n = new Noticia();
		n.setTitle("Bonoloto");
		n.setSubtitle("Botes y Resultados");
		rows.add(n);	
		
		n = new Noticia();
		n.setTitle("El Gordo");
		n.setSubtitle("Resultados");
		rows.add(n);	
		
	    n = new Noticia();
		n.setTitle("La Quiniela");
		n.setSubtitle("Botes y Resultados");
		rows.add(n);	
		
		n = new Noticia();
		n.setTitle("El Quinigol");
		n.setSubtitle("Botes y Resultados");
		rows.add(n);	
		
	
	     n = new Noticia();
		n.setTitle("Turf");
		n.setSubtitle("Botes y Resultados");
		rows.add(n);	
		
		
	// getListView is cast to PullToRefreshListView here and in GetDataTask, so the layout's list
	// view must be of that type or the cast throws ClassCastException.
	setListAdapter(new MainAdapter(this,rows));
	PullToRefreshListView mPullRefreshListView = (PullToRefreshListView) getListView();

	 mPullRefreshListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
		    public void onRefresh() {
		        // Do work to refresh the list here.
		        new GetDataTask().execute();
		    }
		});
	 // Sets both the action bar icon and the static conect flag. When offline, a toast is also
	 // shown, but the list still loads because rows is built locally.
	 if(verificaConexion(this))
	 {
		 getSupportActionBar().setIcon(android.R.drawable.presence_online);
		 conect=true;
	 }
	 else
	 {
		 Toast.makeText(getBaseContext(),"NO INTERNET CONECTIVITY. WORKING OFFLINE MODE...", Toast.LENGTH_SHORT).show();
		 getSupportActionBar().setIcon(android.R.drawable.presence_offline);
		 conect=false;
	 }
	 
	 editsearch = (EditText) findViewById(R.id.editsearch);
	 editsearch.addTextChangedListener(textWatcher1);

	 // Returning true from onItemLongClick consumes the long press, so the plain click listener
	 // below does not also open the feed.
	 getListView().setLongClickable(true);
	 getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
     {
		
		
		  	 private ProgressDialog progressDialog=null;

			 @Override
	
				public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos,long id) 
				{
					Toast.makeText(getBaseContext(),"LONG PRESSED..", Toast.LENGTH_SHORT).show();
				  		
				return true;
			}
			
     
     });
	 
	 
	 // Each tap sets genero, link and, only for La Primitiva, subgenero, and then passes all three
	 // to CanalRss.
	 getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

	        @Override
			
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	        			Intent intent= new Intent(Principal.this, CanalRss.class);
	        			// Only La Primitiva has a subgenre, so an earlier tap's is not handed on.
	        			subgenero = null;
	        			// The tapped game's place in rows, after the header row, so a filtered list
	        			// opens the game it shows rather than the one first at that position.
	        			switch(rows.indexOf(parent.getItemAtPosition(position)) + 1)
	        			{
	        			// indexOf returns -1 for an item that is not in rows, which gives 0 here.
	        			// In that case genero and link keep whatever values they last held.
	        			case 0:
	        				break;

         			 case 1:
         				 genero="La Primitiva";
         				 // La Primitiva is the only game with two feeds: results go in link and
         				 // jackpots (botes) go in subgenero.
         				 link="http://www.loteriasyapuestas.es/es/la-primitiva/resultados/.formatoRSS";
          				 subgenero="http://www.loteriasyapuestas.es/es/la-primitiva/botes/.formatoRSS";
     				 	 break;
  						
       					 case 2:
       						 genero="Euromillones";
       						link="http://www.loteriasyapuestas.es/es/euromillones/.formatoRSS";
       							
         					break;
         					
       					 case 3:
           					 genero="Bonoloto";
           					 link="http://www.loteriasyapuestas.es/es/bonoloto/.formatoRSS"; 
         					
         					break;

       					 case 4:
          					 genero="El Gordo";
          					link="http://www.loteriasyapuestas.es/es/gordo-primitiva/.formatoRSS";
        						 
        					break;

       					 case 5:
         					 genero="La Quiniela";
         					link="http://www.loteriasyapuestas.es/es/la-quiniela/.formatoRSS";
      						 
         					break;
         					

       					 case 6:
         					 genero="El Quinigol";
         					link="http://www.loteriasyapuestas.es/es/el-quinigol/.formatoRSS";
      						 
         					break;

       					 case 7:
         					 genero="Turf";
         					link="http://www.loteriasyapuestas.es/es/lototurf/.formatoRSS";
      						 
         					break;

        				
	        			}
	    			
	    				// All three extras are always sent, so CanalRss receives a null subgenero
	    				// for every game except La Primitiva.
	    				intent.putExtra("genero", genero);
	    				intent.putExtra("subgenero", subgenero);
	    			    intent.putExtra("link", link);

	    				startActivity(intent);
	    		

	        }

	     });

	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		getSupportMenuInflater().inflate(R.menu.principal, menu);
				
		// The empty-titled submenu acts as an overflow button. Its items use ids 20 (share) and 10
		// (exit), which onOptionsItemSelected switches on.
		SubMenu sub1 = menu.addSubMenu(""); //options menu 
        sub1.add(0,20,0,"Share").setIcon(android.R.drawable.ic_menu_share);
        sub1.add(0,10,0,"Exit").setIcon(android.R.drawable.ic_delete);
    
        MenuItem subMenu1Item = sub1.getItem();
        subMenu1Item.setIcon(R.drawable.abs__ic_menu_moreoverflow_normal_holo_light);
		// SHOW_AS_ACTION_ALWAYS keeps the overflow icon on the action bar rather than moving it
		// into the system menu.
		subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS|MenuItem.SHOW_AS_ACTION_WITH_TEXT); 
        
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		
		case 20: // share the app
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = " Download FeedDroid on Google play :  https://play.google.com/store/apps/details?id=mlp.prod.feedroid";
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Compartir Aplicación"));
			break;
		case 10: // exit
			finish();
			break;

		}
		// Ids not handled above, and share and exit after their breaks, still reach the superclass.
		return super.onOptionsItemSelected(item);
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	   // Reads the delete, oper and url extras from the returned intent. Of these, only oper is
	   // compared, against "1".
	   Bundle extras = data.getExtras();
	   String result = extras.getString("delete");
	   String oper = extras.getString("oper");
	   String url = extras.getString("url");
	 
	   if(oper.equals("1"))
	   {
		   
	   }
	   
	   

	}

	
	//method to check network connectivity
	public static boolean verificaConexion(Context ctx) {
			// Only the first two entries of getAllNetworkInfo are checked. If either is CONNECTED
			// the result is true, and an empty array returns false.
			boolean bConectado = false;
			ConnectivityManager connec = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// No sólo wifi, también GPRS
			NetworkInfo[] redes = connec.getAllNetworkInfo();
			// este bucle debería no ser tan ñapa
			for (int i = 0; i < 2 && i < redes.length; i++) {
				// ¿Tenemos conexión? ponemos a true
				if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
					bConectado = true;
				}
			}
			
			return bConectado;
		}
	private String[] mStrings = {"Abbaye de Belloc", "Abbaye du Mont des Cats",
		"Abertam", "Abondance", "Ackawi",
		"Acorn", "Adelost", "Affidelice au Chablis",
		"Afuega'l Pitu", "Airag", "Airedale", "Aisy Cendre",
		"Allgauer Emmentaler"};

	/**
	 * The background step only returns mStrings, and onPostExecute ignores it. The refresh
	 * reinstalls an adapter over the full rows, which drops any active search filter, then calls
	 * onRefreshComplete to stop the pull indicator.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

	    @Override
	    protected String[] doInBackground(Void... params) {
	        // Simulates a background job.
	       

	        return mStrings;
	    }

	    @Override
	    protected void onPostExecute(String[] result) {
	 
	        setListAdapter(new MainAdapter(Principal.this,rows));
	        ((PullToRefreshListView) getListView()).onRefreshComplete();

	        super.onPostExecute(result);
	    }
	    
	}
	
	private TextWatcher textWatcher1 = new TextWatcher() {
	    
	    public void afterTextChanged(Editable s) {}

	    public void beforeTextChanged(CharSequence s, int start, int count,
	        int after) {}

	    // contains is case-sensitive, and empty text matches every row. For example, "Botes" keeps
	    // six games and drops El Gordo, whose subtitle is "Resultados", while "botes" matches
	    // none. With no tag selected, rows is filtered. Otherwise tageados is filtered, or shown
	    // whole when the text is empty.
	    public void onTextChanged(CharSequence s, int start,
	        int before, int count) 
	    {

	    	 text=editsearch.getText().toString();
	 	    textlength=text.length();
	 	    
	 	  if(tagSelected==false)
	 	  {
	  	  // ordenados is cleared before refilling so matches from the previous keystroke do not
	  	  // pile up.
	  	  ordenados.clear();
	 	    for (ppe = 0; ppe < rows.size(); ppe++)
	 	    {
	 	     
	 	     final Noticia n = rows.get(ppe);
	 	     
	 	      if (n.getTitle().contains(text) || n.getSubtitle().contains(text))               
	 	      {
	 	       ordenados.add(n);
	 	      
	 	      }
	 	    }
	 	   
	 	    setListAdapter(new MainAdapter(Principal.this,ordenados));
	 	  
	 	  }else
	 	  {
	 		 if(textlength!=0)
	 		 {
	 		  ordenados.clear();
	  	    for (ppe = 0; ppe < tageados.size(); ppe++)
	 	    {
	 	     
	 	     final Noticia n = tageados.get(ppe);
	 	     
	 	      if (n.getTitle().contains(text) || n.getSubtitle().contains(text))               
	 	      {
	 	       ordenados.add(n);
	 	      
	 	      }
	 	    }	    	  
	 	   
	 	    
	 	    setListAdapter(new MainAdapter(Principal.this,ordenados));
	 		 }
	 		 else
	 		 {
	 		
	  		    setListAdapter(new MainAdapter(Principal.this,tageados));
	 		 }
	 		
	 	  }
	   
	  
	    }
	};


	
	public class getdatabdd extends AsyncTask<Void, Integer, Void> {
		@Override
		protected void onPreExecute() {

		
		}

		@Override
		protected Void doInBackground(Void... arg0) {
		
		favo.size();
		return null;
		
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
	
		}

		@Override
		protected void onPostExecute(Void p) {

		}
	}
	

	
}
