/*
 * Lets the user pick the province, city, carrier and brand used for traffic correction, then saves
 * them and runs a correction in the background. onCreate reads the stored correction config, fills
 * the province and carrier spinners and preselects the stored codes. Picking a province reloads
 * the city spinner, and picking a carrier reloads the brand spinner, both through onItemSelected.
 * The four chosen codes live in the brandId, carryId, cityId and provinceId fields, which the
 * spinners keep current until Save copies them into the config.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.util.PhoneInfoUtil;
import com.zalbefen.mobileguard.util.SystemManager;
import com.zalbefen.mobileguard.support.TitleBar;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.network.CodeName;
import com.tencent.tmsecure.module.network.CorrectionDataInfo;
import com.tencent.tmsecure.module.network.TrafficCorrectionConfig;
import com.tencent.tmsecure.module.network.TrafficCorrectionManager;

import java.util.ArrayList;
import java.util.List;

public class OperatorsConfig extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	private Spinner provinceSpinner;
	private Spinner citySpinner;
	private Spinner carrySpinner;
	private Spinner brandSpinner;
	private TitleBar titleBar;
	/**
	 * Created in onCreate and shown, not cancelable, while the save task runs.
	 */
	ProgressDialog progressDialog;
	
	TrafficCorrectionManager correctionManager;
	TrafficCorrectionConfig correctionConfig;
	
	/**
	 * Code/name lists from the correction manager; a spinner position is an index into its list,
	 * so each names array is built in the same order.
	 */
	private List<CodeName> provinces;
	private List<CodeName> cities;
	private List<CodeName> carries;
	private List<CodeName> brands;
	
	private ArrayAdapter<String> provinceAdapter;
	private ArrayAdapter<String> cityAdapter;
	private ArrayAdapter<String> carryAdapter;
	private ArrayAdapter<String> brandAdapter;
	
	private Button confirmButton;
	private Button cancelButton;

	
	private String[] provinceNames;
	private String[] cityNames;
	private String[] carryNames;
	private String[] brandNames;
	
	private ConfigManager.Configuration configuration;


	@Override
	public void onClick(View v) {
	         switch(v.getId()){
	         case R.id.save_operator_config:
	        	 // The current codes are copied into finals when Save is pressed, so the
	        	 // background task writes the selection as it stood at that moment even if the
	        	 // fields change later.
	        	 final TrafficCorrectionManager manager = correctionManager;
	        	 final TrafficCorrectionConfig config = correctionConfig;
	        	 final String brand = brandId;
	        	 final String carry = carryId;
	        	 final String city = cityId;
	        	 final String province = provinceId;
	        	 AsyncTask<Void,Void,Boolean> task = new AsyncTask<Void,Void,Boolean>(){

	        		@Override
	        		protected void onPreExecute() {
	        			progressDialog.setMessage("正在保存设置信息...");
	        			progressDialog.setCancelable(false);
	        			progressDialog.show();
	        			super.onPreExecute();
	        		}
					@Override
					protected Boolean doInBackground(Void... params) {
					   // Writes the selection into the config object read in onCreate and applies
					   // it before starting correction, so correction uses the new region and
					   // carrier.
					   config.mBrandId=brand;
					   config.mCarryId=carry;
					   config.mCityId=city;
					   config.mProvinceId=province;
					   manager.setConfig(config);
					   // The list is handed to startCorrection and checked afterwards: a non-empty
					   // list is reported as success, an empty one as failure.
					   List<CorrectionDataInfo> correctionList = new ArrayList<CorrectionDataInfo>();
					   manager.startCorrection(correctionList);
					   return correctionList!=null && correctionList.size()>0;
					}
					
					@Override
					protected void onProgressUpdate(Void... values) {
						finish();
						super.onProgressUpdate(values);
					}
					
					@Override
					protected void onPostExecute(Boolean result) {
						super.onPostExecute(result);
						// Runs on the UI thread after the background work; the screen closes
						// whichever toast is shown.
						if(result){
							Toast.makeText(getApplicationContext(), R.string.modify_setting_success, Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(getApplicationContext(), R.string.modify_setting_fail, Toast.LENGTH_SHORT).show();
						}
						finish();
					}
	        		 
	        	 };
	        	 task.execute();
	             break;
	         case R.id.cancel_operator_config:
	        	 finish();
	        	 break;
	         }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 setContentView(R.layout.operator_config);
		 
		 correctionManager=ManagerCreator.getManager(TrafficCorrectionManager.class);
		 
		 progressDialog = new ProgressDialog(this);
		 
		 configuration=ConfigManager.getConfiguration(this);
		 
		  
		 
		 provinceSpinner = (Spinner) findViewById(R.id.province);
		 citySpinner = (Spinner) findViewById(R.id.city);
		 carrySpinner = (Spinner) findViewById(R.id.carry);
		 brandSpinner = (Spinner) findViewById(R.id.brand);
		 
		 confirmButton=(Button)findViewById(R.id.save_operator_config);
		 cancelButton=(Button)findViewById(R.id.cancel_operator_config);
		 
		 titleBar = (TitleBar) findViewById(R.id.titlebar);
			titleBar.setActionButton(null, new View.OnClickListener() {

							@Override
							public void onClick(View v) {
									finish();
							}

						});
		 confirmButton.setOnClickListener(this);
		 cancelButton.setOnClickListener(this);
		 
		 int selectedProvince=0;
		 // The stored codes become the initial selection; any empty code is replaced by a fixed
		 // default so each spinner still has a code to match.
		 correctionConfig=correctionManager.getConfig();
		 brandId=correctionConfig.mBrandId;
		 carryId=correctionConfig.mCarryId;
		 cityId=correctionConfig.mCityId;
		 provinceId=correctionConfig.mProvinceId;
		 
		 if(brandId.equals("")){
			 brandId="30000";
		 }
		 if(carryId.equals("")){
			 carryId="UNICOM";
		 }
		 if(cityId.equals("")){
			 cityId="10";
		 }
		 if(provinceId.equals("")){
			 provinceId="10";
		 }
		 
		 provinces=correctionManager.getAllProvinces();
		 carries=correctionManager.getCarries();
		 
		 provinceNames=new String[provinces.size()];
		 
		 // Records the position of the stored province code while building the names; if no code
		 // matches, position 0 is selected.
		 for(int i=0;i<provinces.size();i++){
			 if(this.provinces.get(i).mCode.equals(provinceId)){
				 selectedProvince=i;
			 }
			 provinceNames[i]=this.provinces.get(i).mName;
		 }
		 provinceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, provinceNames);
		 provinceAdapter.setDropDownViewResource(R.layout.spinner);
		 provinceSpinner.setAdapter(provinceAdapter);
		 provinceSpinner.setSelection(selectedProvince);
		 // The spinner reports its selection to this listener once laid out, which is what first
		 // fills the city spinner through onItemSelected.
		 provinceSpinner.setOnItemSelectedListener(this);
		 
		 
		 // The city spinner has no adapter yet; it gets items only when a province is selected.
		 citySpinner.setOnItemSelectedListener(this);
		 
		 carryNames=new String[carries.size()];
		 int selectCarry=0;
		 for(int i=0;i<carries.size();i++){
			 if(carries.get(i).mCode.equals(carryId)){
				 selectCarry=i;
			 }
			 carryNames[i]=this.carries.get(i).mName;
		 }
		
		 // The resulting index is used directly as a position in carryNames, so it refers to the
		 // order returned by getCarries.
		 int simOperator=PhoneInfoUtil.getSimOperatorIndex(this);
		// fall back to the configured carrier when the SIM operator is unknown
		if(simOperator==-2 || simOperator==-1){
			simOperator=selectCarry;
		}
		
		 carryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, carryNames);
		 carryAdapter.setDropDownViewResource(R.layout.spinner);
		 carrySpinner.setAdapter(carryAdapter);
		 carrySpinner.setSelection(simOperator);
		 // As with provinces, the carrier selection reaches onItemSelected, which fills the brand
		 // spinner.
		 carrySpinner.setOnItemSelectedListener(this);
		 brandSpinner.setOnItemSelectedListener(this);
		 // Stores the current IMSI in the app configuration each time this screen is created.
		 configuration.setSimImsi(SystemManager.getImsi(this));
	}
	
	@Override
	protected void onDestroy() {
		// Drops the references held by this activity; a running save task uses its own final
		// copies of the codes, manager and config.
		provinceSpinner = null;
		 citySpinner = null;
		 carrySpinner = null;
		 brandSpinner = null;
		 correctionManager = null;
		 correctionConfig = null;
		 provinces = null;
		 cities = null;
		 carries = null;
		 brands = null;
		 provinceAdapter = null;
		 cityAdapter = null;
		 carryAdapter = null;
		 brandAdapter = null;
		 provinceNames = null;
		 cityNames = null;
		 carryNames = null;
		 brandNames = null;
		 brandId=null;
		 carryId =null;
		 cityId=null;
		 provinceId=null;
		super.onDestroy();
	}

	String brandId;
	String carryId ;
	String cityId;
	String provinceId;


	/**
	 * Province and carrier selections rebuild the dependent city or brand spinner; city and brand
	 * selections only record their code. pos indexes the list that filled the spinner that fired.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		switch(parent.getId()){
		case R.id.province:
			provinceId = this.provinces.get(pos).mCode;
			// Keeps the previous city when the new province's list contains it. Example: if cityId
			// is not among the returned cities, cityIndex stays 0 and the first city is shown.
			cities=correctionManager.getCities(provinceId);
			cityNames=new String[cities.size()];
			int cityIndex=0;
			for(int i=0;i<cities.size();i++){
				if(cities.get(i).mCode.equals(cityId)){
					cityIndex=i;
				}
				 cityNames[i]=cities.get(i).mName;
			}
			
			// A new adapter is built on each province change, so the city names always come from
			// the list for the current provinceId.
			cityAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, cityNames);
			cityAdapter.setDropDownViewResource(R.layout.spinner);
			citySpinner.setAdapter(cityAdapter);
			
			citySpinner.setSelection(cityIndex);
			break;
		case R.id.city:
			cityId = cities.get(pos).mCode;
			break;
		case R.id.carry:
			carryId = carries.get(pos).mCode;
			// Same pattern for brands: the stored brandId stays selected when the new carrier
			// offers it, else position 0 is selected.
			brands=correctionManager.getBrands(carryId);
			brandNames=new String[brands.size()];
			int brandSelectIndex=0;
			for(int i=0;i<brands.size();i++){
				if(brands.get(i).mCode.equals(brandId)){
					brandSelectIndex=i;
				}
				brandNames[i]=brands.get(i).mName;
			}
			
			brandAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, brandNames);
			brandAdapter.setDropDownViewResource(R.layout.spinner);
			brandSpinner.setAdapter(brandAdapter);
			brandSpinner.setSelection(brandSelectIndex);
			break;
		case R.id.brand:
			// The brand spinner only gets items after a carrier selection has set brands, so this
			// list is the one that filled it.
			brandId = brands.get(pos).mCode;
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
