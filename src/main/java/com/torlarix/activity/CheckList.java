/*
 * Shows a checklist of twenty radio groups plus a notes box, keeps each group's chosen label in a
 * textN string, and saves the answers as JSON through the inherited pref store. onCreate first
 * binds each group with setTextN, which reads any current selection and attaches a listener. Only
 * then does it call setCacheData, which parses the saved JSON and checks the matching buttons, so
 * those listeners fill the textN fields again. onPause turns each label into "true" or "false",
 * copies the notes and the item names into the model, and stores it. Done opens Signature only
 * once every item has an answer and the notes are not empty.
 */
package com.torlarix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlarix.R;
import com.torlarix.activity.screens.Signature;
import com.torlarix.model.screens_model.CheckListModel;

/**
 * Screen state lives in two places: the radioGroupN views and the public textN strings that mirror
 * their selected labels. The Done handler and onPause read only the strings, plus the notes box. A
 * selection that never reaches a textN field is therefore neither validated nor saved.
 */
public class CheckList extends BaseActivity {
	
	/**
	 * Log tag shared by every Log.e call in this class, including the one that prints the saved
	 * JSON in onPause.
	 */
	private static final String TAG = "CheckList";
	/**
	 * Holds this activity so the Done listener can pass it as the Context for the Signature
	 * Intent, since inside that anonymous class this refers to the listener.
	 */
	Activity activity = null;

	/**
	 * Assigned by setText1 during onCreate. setCacheData casts children 0 and 1 of this group to
	 * RadioButton, so the group must be bound before setCacheData runs. radioGroup2 to
	 * radioGroup19 follow the same rule with toggle2 to toggle19.
	 */
	RadioGroup radioGroup1;
	RadioGroup radioGroup2;
	RadioGroup radioGroup3;
	RadioGroup radioGroup4;
	RadioGroup radioGroup5;
	RadioGroup radioGroup6;
	RadioGroup radioGroup7;
	RadioGroup radioGroup8;
	RadioGroup radioGroup9;
	RadioGroup radioGroup10;
	RadioGroup radioGroup11;
	RadioGroup radioGroup12;
	RadioGroup radioGroup13;
	RadioGroup radioGroup14;
	RadioGroup radioGroup15;
	RadioGroup radioGroup16;
	RadioGroup radioGroup17;
	RadioGroup radioGroup18;
	RadioGroup radioGroup19;
	/**
	 * Bound by setText20 to the view with id R.id.toggle33, not to a toggle20 id.
	 */
	RadioGroup radioGroup20;
	
	/**
	 * Notes box, bound in onCreate before setCacheData writes the saved notes into it. onPause
	 * saves its current text.
	 */
	EditText editTextNotes;

	/**
	 * Replaced wholesale in setCacheData by the parsed copy, so this first instance lasts only
	 * until the end of onCreate. onPause fills and serializes whichever instance is current at
	 * that time.
	 */
	CheckListModel checkListModel = new CheckListModel();

	/**
	 * Label of the checked button in toggle1, or "" while unanswered. setCacheData briefly puts
	 * the stored "true" or "false" here before the listener replaces it with the label, and
	 * onPause compares it to "yes". text2 to text20 follow the same rules for their own groups.
	 */
	public String text1 = "";
	public String text2 = "";
	public String text3 = "";
	public String text4 = "";
	public String text5 = "";
	public String text6 = "";
	public String text7 = "";
	public String text8 = "";
	public String text9 = "";
	public String text10 = "";
	public String text11 = "";
	public String text12 = "";
	public String text13 = "";
	public String text14 = "";
	public String text15 = "";
	public String text16 = "";
	public String text17 = "";
	public String text18 = "";
	public String text19 = "";
	public String text20 = "";
	/**
	 * Set from the saved model in setCacheData and shown in the notes box. onPause saves the box's
	 * text, not this field.
	 */
	public String notes = "";

	/**
	 * Order matters here. The layout is inflated first, each setTextN then binds its group and
	 * listener, and setCacheData runs last, so each restored answer passes through those
	 * listeners. Running setCacheData before the setTextN calls would leave the radioGroupN fields
	 * null when it casts their children.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The findViewById calls below can only resolve ids once this layout is set.
		setContentView(R.layout.checklist);
		
		activity = this;
		
		((TextView)findViewById(R.id.txt_heading)).setText("Check List");
		
		// The Done text is hidden unless shown here, and it serves as the submit control for this
		// screen.
		TextView txtDone = findViewById(R.id.txt_done);
		txtDone.setVisibility(View.VISIBLE);
		
		editTextNotes = findViewById(R.id.notes);
		
		// These names go onto the first model instance, which setCacheData replaces at the end of
		// onCreate. The names that end up saved are the ones onPause sets.
		checkListModel.setName1("Fire Extinguisher");
		checkListModel.setName2("Door-mounted assist handles");
		checkListModel.setName3("Assist handle, right rear door");
		checkListModel.setName4("Jumper Cables");
		checkListModel.setName5("Decals (VIN QR code, logo and height warning label in dash)");
		checkListModel.setName6("Triangle kit (saftey)");
		checkListModel.setName7("First aid kit");
		checkListModel.setName8("Cargo Partition prep");
		checkListModel.setName9("Fold-Up Shelving Including 2 Front Fixed Shelves");
		checkListModel.setName10("Bulkhead/Partition w/ Sliding Pass-Through Door ");
		checkListModel.setName11("Rear Bumper step");
		checkListModel.setName12("Side Nerf Bars \u2014 Side Impact Protection");
		checkListModel.setName13("Cargo Composite Flooring");
		checkListModel.setName14("Side wall paneling full hardboard ");
		checkListModel.setName15("Parametric Special Module (PSM)");
		checkListModel.setName16("Backup sensors");
		checkListModel.setName17("LED Motion Sensor Lighting");
		checkListModel.setName18("In cabin alert system (Geotab)");
		checkListModel.setName19("Telematics installation");
		checkListModel.setName20("Assist handle, right rear door");
		
		// Each call binds one group, copies any label already checked in the inflated layout into
		// its textN field, and attaches a listener that keeps that field current.
		setText1();
		setText2();
		setText3();
		setText4();
		setText5();
		setText6();
		setText7();
		setText8();
		setText9();
		setText10();
		setText11();
		setText12();
		setText13();
		setText14();
		setText15();
		setText16();
		setText17();
		setText18();
		setText19();
		setText20();
		
		
		ImageView imageView = findViewById(R.id.back_icon);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() still passes through onPause, so leaving by the back icon saves the
				// answers too.
				finish();
			}
		});
		
		// Done
		txtDone.setOnClickListener(new View.OnClickListener() {
			
			// Checks one answer at a time and shows a message only for the first gap. The order is
			// items 9 to 19, then 1, 2, 20, then 3 to 8, then the notes. Example: with text9 and
			// text4 both empty, a tap reports only item 9; once item 9 is answered, the next tap
			// reports item 4.
			@Override
			public void onClick(View v) {
				
				if (text9.equalsIgnoreCase("")){
					throwError("Fold-Up Shelving Including 2 Front Fixed Shelves should be selected in the Checklist.", false);
				}else if(text10.equalsIgnoreCase("")){
					throwError("Bulkhead/Partition w/ Sliding Pass-Through Door should be selected in the Checklist.", false);
				}else if(text11.equalsIgnoreCase("")){
					throwError("Rear Bumper step should be selected in the Checklist.", false);
				}else if(text12.equalsIgnoreCase("")){
					throwError("Side Nerf Bars \u2014 Side Impact Protection should be selected in the Checklist.", false);
				}else if(text13.equalsIgnoreCase("")){
					throwError("Cargo Composite Flooring should be selected in the Checklist.", false);
				}else if(text14.equalsIgnoreCase("")){
					throwError("Side wall paneling full hardboard should be selected in the Checklist.", false);
				}else if(text15.equalsIgnoreCase("")){
					throwError("Parametric Special Module (PSM) should be selected in the Checklist.", false);
				}else if(text16.equalsIgnoreCase("")){
					throwError("Backup sensors should be selected in the Checklist.", false);
				}else if(text17.equalsIgnoreCase("")){
					throwError("LED Motion Sensor Lighting should be selected in the Checklist.", false);
				}else if(text18.equalsIgnoreCase("")){
					throwError("In cabin alert system (Geotab) should be selected in the Checklist.", false);
				}else if(text19.equalsIgnoreCase("")){
					throwError("Telematics installation should be selected in the Checklist.", false);
				}else if(text1.equalsIgnoreCase("")){
					throwError("Fire Extinguisher should be selected in the Checklist.", false);
				}else if(text2.equalsIgnoreCase("")){
					throwError("Door-mounted assist handles should be selected in the Checklist.", false);
				}else if(text20.equalsIgnoreCase("")){
					// text20 holds the answer from toggle33. Its message names the left rear door,
					// the same name onPause saves for item 20.
					throwError("Assist handle, left rear door should be selected in the Checklist.", false);
				}else if(text3.equalsIgnoreCase("")){
					throwError("Assist handle, right rear door should be selected in the Checklist.", false);
				}else if(text4.equalsIgnoreCase("")){
					throwError("Jumper Cables should be selected in the Checklist.", false);
				}else if(text5.equalsIgnoreCase("")){
					throwError("Decals (VIN QR code, logo and height warning label in dash) should be selected in the Checklist.", false);
				}else if(text6.equalsIgnoreCase("")){
					throwError("Triangle kit (saftey) should be selected in the Checklist.", false);
				}else if(text7.equalsIgnoreCase("")){
					throwError("First aid kit should be selected in the Checklist.", false);
				}else if(text8.equalsIgnoreCase("")){
					throwError("Cargo Partition prep should be selected in the Checklist.", false);
				}else if (editTextNotes.getText().toString().equalsIgnoreCase("")){
					throwError("Please enter notes.", false);
				}else{
					// Starting Signature pauses this screen, and onPause saves the answers before
					// Signature comes up. Returning here runs no onCreate, so the textN fields and
					// groups stay as they were.
					startActivity(new Intent(activity,Signature.class));
				}
			}
		});
		
		// Must stay last: it needs every radioGroupN bound and every listener attached.
		setCacheData();
		
	}
	
	/**
	 * Binds R.id.toggle33 as the item 20 group, with the same read-then-listen steps as setText1.
	 * Done checks text20 after text2 and before text3.
	 */
	private void setText20(){
		//--------------- Toogle33 -----------------

		radioGroup20 = findViewById(R.id.toggle33);
		int selectedId = radioGroup20.getCheckedRadioButtonId();

		Log.e(TAG, "selectedId " + selectedId);

		if (selectedId != -1) {
			RadioButton radioButton = radioGroup20.findViewById(selectedId);
			String str = radioButton.getText().toString();
			Log.e(TAG, "gender " + str);
			text20 = str;
		}

		// Fires on each later change, including the setChecked calls in setCacheData, and stores
		// the newly checked button's label in text20.
		radioGroup20.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// stores the text of the selected RadioButton
				RadioButton radioButton = radioGroup20.findViewById(checkedId);
				String str = radioButton.getText().toString();
				Log.e(TAG, "gender2 " + str);
				text20 = str;
			}
		});
	}

	/**
	 * Binds R.id.toggle1 to text1 in two steps. It first copies the label of any button already
	 * checked when the layout is inflated, then attaches a listener so later taps update text1.
	 * Both steps read the button's visible text, so text1 ends up holding a label rather than the
	 * stored true or false flag.
	 */
	protected void setText1() {
		
		//--------------- Toogle1 -----------------

		radioGroup1 = findViewById(R.id.toggle1);
		// getCheckedRadioButtonId returns -1 when no button in the group is checked. In that case
		// text1 keeps its current value, "" on a fresh screen.
		int selectedId = radioGroup1.getCheckedRadioButtonId();

		Log.e(TAG, "selectedId " + selectedId);

		if (selectedId != -1) {
			// The checked id is looked up inside this group, so an id that also exists elsewhere
			// in the layout cannot resolve to another view.
			RadioButton radioButton = radioGroup1.findViewById(selectedId);
			String str = radioButton.getText().toString();
			Log.e(TAG, "gender " + str);
			text1 = str;
		}

		// Attached before setCacheData runs, so a saved answer restored there also reaches text1
		// through this listener.
		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// stores the text of the selected RadioButton
				RadioButton radioButton = radioGroup1.findViewById(checkedId);
				String str = radioButton.getText().toString();
				Log.e(TAG, "gender2 " + str);
				text1 = str;
			}
		});
	}
	
	/**
	 * Binds R.id.toggle2 to text2 the same way as setText1. Done checks text2 right after text1
	 * and before text20.
	 */
	protected void setText2() {
		
		//--------------- Toogle2 -----------------

		radioGroup2 = findViewById(R.id.toggle2);
		int selectedId = radioGroup2.getCheckedRadioButtonId();

		Log.e(TAG, "selectedId " + selectedId);

		if (selectedId != -1) {
			RadioButton radioButton = radioGroup2.findViewById(selectedId);
			String str = radioButton.getText().toString();
			Log.e(TAG, "gender " + str);
			text2 = str;
		}

		radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// stores the text of the selected RadioButton
				RadioButton radioButton = radioGroup2.findViewById(checkedId);
				String str = radioButton.getText().toString();
				Log.e(TAG, "gender2 " + str);
				text2 = str;
			}
		});
	}
	
	/**
	 * Binds R.id.toggle3 to text3 the same way as setText1. Its Done message names the right rear
	 * door, and Done checks it right after text20.
	 */
	protected void setText3() {
		
		//--------------- Toogle3 -----------------

				radioGroup3 = findViewById(R.id.toggle3);
				int selectedId = radioGroup3.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup3.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text3 = str;
				}

				radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup3.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text3 = str;
					}
				});
			}
		
	
	/**
	 * Binds R.id.toggle4 to text4 the same way as setText1. A stored "true" later makes
	 * setCacheData check this group's second child, and this listener turns that back into the
	 * button's label.
	 */
	protected void setText4() {
		
		//--------------- Toogle4 -----------------

				radioGroup4 = findViewById(R.id.toggle4);
				int selectedId = radioGroup4.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup4.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text4 = str;
				}

				radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup4.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text4 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle5 to text5 the same way as setText1. Example: a tap on a button labelled
	 * "No" sets text5 to "No", and onPause stores it as "false".
	 */
	protected void setText5() {
		
		//--------------- Toogle5 -----------------

				radioGroup5 = findViewById(R.id.toggle5);
				int selectedId = radioGroup5.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup5.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text5 = str;
				}

				radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup5.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text5 = str;
					}
				});
			}
	
	
	
	/**
	 * Binds R.id.toggle6 to text6 the same way as setText1. Done checks it after text5 and before
	 * text7.
	 */
	protected void setText6() {
		
			//--------------- Toogle6 -----------------
			
			radioGroup6 = findViewById(R.id.toggle6);
			int selectedId = radioGroup6.getCheckedRadioButtonId();
			
			Log.e(TAG, "selectedId " + selectedId);
			
			if (selectedId != -1) {
				RadioButton radioButton = radioGroup6.findViewById(selectedId);
				String str = radioButton.getText().toString();
				Log.e(TAG, "gender " + str);
				text6 = str;
			}
			
			radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					
					// stores the text of the selected RadioButton
					RadioButton radioButton = radioGroup6.findViewById(checkedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender2 " + str);
					text6 = str;
				}
			});
		}
	
	
	/**
	 * Binds R.id.toggle7 to text7 the same way as setText1. Whatever label is selected counts as
	 * an answer for Done, since Done only tests for the empty string.
	 */
	protected void setText7() {
		
		//--------------- Toogle7 -----------------

				radioGroup7 = findViewById(R.id.toggle7);
				int selectedId = radioGroup7.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup7.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text7 = str;
				}

				radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup7.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text7 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle8 to text8 the same way as setText1. It is the last item Done checks before
	 * the notes.
	 */
	protected void setText8() {
		
		//--------------- Toogle8 -----------------

				radioGroup8 = findViewById(R.id.toggle8);
				int selectedId = radioGroup8.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup8.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text8 = str;
				}

				radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup8.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text8 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle9 to text9 the same way as setText1. text9 is the first answer Done checks,
	 * so an empty item 9 hides every other missing item until it is answered.
	 */
	protected void setText9() {
		
		//--------------- Toogle9 -----------------

				radioGroup9 = findViewById(R.id.toggle9);
				int selectedId = radioGroup9.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup9.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text9 = str;
				}

				radioGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup9.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text9 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle10 to text10 the same way as setText1. Done checks it second, right after
	 * text9.
	 */
	protected void setText10() {
		
		//--------------- Toogle10 -----------------

				radioGroup10 = findViewById(R.id.toggle10);
				int selectedId = radioGroup10.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup10.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text10 = str;
				}

				radioGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup10.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text10 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle11 to text11 the same way as setText1. Done checks it after text10.
	 */
	protected void setText11() {
		
		//--------------- Toogle11 -----------------

				radioGroup11 = findViewById(R.id.toggle11);
				int selectedId = radioGroup11.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup11.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text11 = str;
				}

				radioGroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup11.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text11 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle12 to text12 the same way as setText1. Done checks it after text11.
	 */
	protected void setText12() {
		
		//--------------- Toogle12 -----------------

				radioGroup12 = findViewById(R.id.toggle12);
				int selectedId = radioGroup12.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup12.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text12 = str;
				}

				radioGroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup12.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text12 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle13 to text13 the same way as setText1. Done checks it after text12.
	 */
	protected void setText13() {
		
		//--------------- Toogle13 -----------------

				radioGroup13 = findViewById(R.id.toggle13);
				int selectedId = radioGroup13.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup13.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text13 = str;
				}

				radioGroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup13.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text13 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle14 to text14 the same way as setText1. Done checks it after text13.
	 */
	protected void setText14() {
		
		//--------------- Toogle14 -----------------

				radioGroup14 = findViewById(R.id.toggle14);
				int selectedId = radioGroup14.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup14.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text14 = str;
				}

				radioGroup14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup14.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text14 = str;
					}
				});
			}
	
	/**
	 * Binds R.id.toggle15 to text15 the same way as setText1. Done checks it after text14.
	 */
	protected void setText15() {
		
		//--------------- Toogle15 -----------------

				radioGroup15 = findViewById(R.id.toggle15);
				int selectedId = radioGroup15.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup15.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text15 = str;
				}

				radioGroup15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup15.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text15 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle16 to text16 the same way as setText1. Done checks it after text15.
	 */
	protected void setText16() {
		
		//--------------- Toogle16 -----------------

				radioGroup16 = findViewById(R.id.toggle16);
				int selectedId = radioGroup16.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup16.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text16 = str;
				}

				radioGroup16.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup16.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text16 = str;
					}
				});
			}
	
	/**
	 * Binds R.id.toggle17 to text17 the same way as setText1. Done checks it after text16.
	 */
	protected void setText17() {
		
		//--------------- Toogle17 -----------------

				radioGroup17 = findViewById(R.id.toggle17);
				int selectedId = radioGroup17.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup17.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text17 = str;
				}

				radioGroup17.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup17.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text17 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle18 to text18 the same way as setText1. Done checks it after text17.
	 */
	protected void setText18() {
		
		//--------------- Toogle18 -----------------

				radioGroup18 = findViewById(R.id.toggle18);
				int selectedId = radioGroup18.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup18.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text18 = str;
				}

				radioGroup18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup18.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text18 = str;
					}
				});
			}
	
	
	/**
	 * Binds R.id.toggle19 to text19 the same way as setText1. It closes the first run of Done
	 * checks, after which Done moves on to text1.
	 */
	protected void setText19() {
		
		//--------------- Toogle19 -----------------

				radioGroup19 = findViewById(R.id.toggle19);
				int selectedId = radioGroup19.getCheckedRadioButtonId();

				Log.e(TAG, "selectedId " + selectedId);

				if (selectedId != -1) {
					RadioButton radioButton = radioGroup19.findViewById(selectedId);
					String str = radioButton.getText().toString();
					Log.e(TAG, "gender " + str);
					text19 = str;
				}

				radioGroup19.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// stores the text of the selected RadioButton
						RadioButton radioButton = radioGroup19.findViewById(checkedId);
						String str = radioButton.getText().toString();
						Log.e(TAG, "gender2 " + str);
						text19 = str;
					}
				});
			}
	
	
	
	
	/**
	 * Reloads the saved answers. It parses the JSON held by pref into a CheckListModel, then maps
	 * each stored flag back onto its group by child position: "true" checks child 1, "false"
	 * checks child 0, and an empty value unchecks both. Because each group's listener is already
	 * attached, checking a child overwrites textN with that child's label. After this method,
	 * textN holds a label again, which is the form Done and onPause work with.
	 */
	private void setCacheData() {
		
		checkListModel = new Gson().fromJson(pref.getCheckList(),
				CheckListModel.class);

		// Gson returns null when the stored string is null or empty, so a fresh model is used
		// instead of dereferencing null below.
		if (checkListModel == null) {
			checkListModel = new CheckListModel();
		}
		
		// Example: a stored text1 of "true" sits in text1 for a moment, then child 1 of toggle1 is
		// checked and the listener sets text1 to that button's label. If that label is "Yes",
		// onPause stores "true" again and the round trip closes.
		text1 = checkListModel.getText1();
		
		// A value other than "true", "false" or "" matches none of the three tests. The group
		// stays as inflated, and text1 keeps that raw value until the user taps; onPause would
		// then store it as "false".
		if (text1.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup1.getChildAt(1)).setChecked(true);
		}
		if (text1.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup1.getChildAt(0)).setChecked(true);
		}
		// This branch applies when the stored value is the empty string: an item left unanswered.
		if (text1.equalsIgnoreCase("")) {
			((RadioButton) radioGroup1.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup1.getChildAt(1)).setChecked(false);
		}
		
		
		// Item 2 uses the same child mapping as every group here: index 1 stands for true and
		// index 0 for false.
		text2 = checkListModel.getText2();
		
		if (text2.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup2.getChildAt(1)).setChecked(true);
		}
		if (text2.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup2.getChildAt(0)).setChecked(true);
		}
		if (text2.equalsIgnoreCase("")) {
			((RadioButton) radioGroup2.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup2.getChildAt(1)).setChecked(false);
		}
		
		
		
		// Item 3 also relies on the listener from setText3 to turn the restored flag back into a
		// label.
		text3 = checkListModel.getText3();
		
		if (text3.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup3.getChildAt(1)).setChecked(true);
		}
		if (text3.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup3.getChildAt(0)).setChecked(true);
		}
		if (text3.equalsIgnoreCase("")) {
			((RadioButton) radioGroup3.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup3.getChildAt(1)).setChecked(false);
		}
		
		
		text4 = checkListModel.getText4();
		
		if (text4.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup4.getChildAt(1)).setChecked(true);
		}
		if (text4.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup4.getChildAt(0)).setChecked(true);
		}
		if (text4.equalsIgnoreCase("")) {
			((RadioButton) radioGroup4.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup4.getChildAt(1)).setChecked(false);
		}
		
		
	
		text5 = checkListModel.getText5();
		
		if (text5.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup5.getChildAt(1)).setChecked(true);
		}
		if (text5.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup5.getChildAt(0)).setChecked(true);
		}
		if (text5.equalsIgnoreCase("")) {
			((RadioButton) radioGroup5.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup5.getChildAt(1)).setChecked(false);
		}
		
		
		text6 = checkListModel.getText6();
		
		if (text6.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup6.getChildAt(1)).setChecked(true);
		}
		if (text6.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup6.getChildAt(0)).setChecked(true);
		}
		if (text6.equalsIgnoreCase("")) {
			((RadioButton) radioGroup6.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup6.getChildAt(1)).setChecked(false);
		}
		
		
		text7 = checkListModel.getText7();
		
		if (text7.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup7.getChildAt(1)).setChecked(true);
		}
		if (text7.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup7.getChildAt(0)).setChecked(true);
		}
		if (text7.equalsIgnoreCase("")) {
			((RadioButton) radioGroup7.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup7.getChildAt(1)).setChecked(false);
		}
		
		
		text8 = checkListModel.getText8();
		
		if (text8.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup8.getChildAt(1)).setChecked(true);
		}
		if (text8.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup8.getChildAt(0)).setChecked(true);
		}
		if (text8.equalsIgnoreCase("")) {
			((RadioButton) radioGroup8.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup8.getChildAt(1)).setChecked(false);
		}
		
		
		// Item 9 is restored like the others. An empty value leaves its group unchecked, so Done
		// reports item 9 first.
		text9 = checkListModel.getText9();
		
		if (text9.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup9.getChildAt(1)).setChecked(true);
		}
		if (text9.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup9.getChildAt(0)).setChecked(true);
		}
		if (text9.equalsIgnoreCase("")) {
			((RadioButton) radioGroup9.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup9.getChildAt(1)).setChecked(false);
		}
		
		
		text10 = checkListModel.getText10();
		
		if (text10.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup10.getChildAt(1)).setChecked(true);
		}
		if (text10.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup10.getChildAt(0)).setChecked(true);
		}
		if (text10.equalsIgnoreCase("")) {
			((RadioButton) radioGroup10.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup10.getChildAt(1)).setChecked(false);
		}
		
		
		text11 = checkListModel.getText11();
		
		if (text11.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup11.getChildAt(1)).setChecked(true);
		}
		if (text11.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup11.getChildAt(0)).setChecked(true);
		}
		if (text11.equalsIgnoreCase("")) {
			((RadioButton) radioGroup11.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup11.getChildAt(1)).setChecked(false);
		}
		
		
		
		text12 = checkListModel.getText12();
		
		if (text12.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup12.getChildAt(1)).setChecked(true);
		}
		if (text12.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup12.getChildAt(0)).setChecked(true);
		}
		if (text12.equalsIgnoreCase("")) {
			((RadioButton) radioGroup12.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup12.getChildAt(1)).setChecked(false);
		}
		
		
		text13 = checkListModel.getText13();
		
		if (text13.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup13.getChildAt(1)).setChecked(true);
		}
		if (text13.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup13.getChildAt(0)).setChecked(true);
		}
		if (text13.equalsIgnoreCase("")) {
			((RadioButton) radioGroup13.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup13.getChildAt(1)).setChecked(false);
		}
		
		
		
		text14 = checkListModel.getText14();
		
		if (text14.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup14.getChildAt(1)).setChecked(true);
		}
		if (text14.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup14.getChildAt(0)).setChecked(true);
		}
		if (text14.equalsIgnoreCase("")) {
			((RadioButton) radioGroup14.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup14.getChildAt(1)).setChecked(false);
		}
		
		
		
		text15 = checkListModel.getText15();
		
		if (text15.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup15.getChildAt(1)).setChecked(true);
		}
		if (text15.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup15.getChildAt(0)).setChecked(true);
		}
		if (text15.equalsIgnoreCase("")) {
			((RadioButton) radioGroup15.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup15.getChildAt(1)).setChecked(false);
		}
		
		
		
		text16 = checkListModel.getText16();
		
		if (text16.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup16.getChildAt(1)).setChecked(true);
		}
		if (text16.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup16.getChildAt(0)).setChecked(true);
		}
		if (text16.equalsIgnoreCase("")) {
			((RadioButton) radioGroup16.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup16.getChildAt(1)).setChecked(false);
		}
		
		
		
		text17 = checkListModel.getText17();
		
		if (text17.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup17.getChildAt(1)).setChecked(true);
		}
		if (text17.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup17.getChildAt(0)).setChecked(true);
		}
		if (text17.equalsIgnoreCase("")) {
			((RadioButton) radioGroup17.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup17.getChildAt(1)).setChecked(false);
		}
		
		
		
		text18 = checkListModel.getText18();
		
		if (text18.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup18.getChildAt(1)).setChecked(true);
		}
		if (text18.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup18.getChildAt(0)).setChecked(true);
		}
		if (text18.equalsIgnoreCase("")) {
			((RadioButton) radioGroup18.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup18.getChildAt(1)).setChecked(false);
		}
		
		
		
		text19 = checkListModel.getText19();
		
		if (text19.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup19.getChildAt(1)).setChecked(true);
		}
		if (text19.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup19.getChildAt(0)).setChecked(true);
		}
		if (text19.equalsIgnoreCase("")) {
			((RadioButton) radioGroup19.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup19.getChildAt(1)).setChecked(false);
		}
		
		
		
		// Item 20 is restored into the group bound to R.id.toggle33.
		text20 = checkListModel.getText20();
		
		if (text20.equalsIgnoreCase("true")) {
			((RadioButton) radioGroup20.getChildAt(1)).setChecked(true);
		}
		if (text20.equalsIgnoreCase("false")) {
			((RadioButton) radioGroup20.getChildAt(0)).setChecked(true);
		}
		if (text20.equalsIgnoreCase("")) {
			((RadioButton) radioGroup20.getChildAt(0)).setChecked(false);
			((RadioButton) radioGroup20.getChildAt(1)).setChecked(false);
		}
		
		// Saved notes go straight into the box. Done and onPause both read the box, not this
		// field.
		notes = checkListModel.getNotes();
		editTextNotes.setText(notes);
	}

	
	/**
	 * Runs each time the screen leaves the foreground, whether by back, Done or the system. It
	 * rewrites the whole saved checklist from the textN fields, the notes box and fixed item
	 * names. An item with no answer is left untouched in the model, which already holds the value
	 * loaded by setCacheData.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		 // The selected label becomes a stored flag. Only "yes" in any letter case becomes "true",
		 // any other label "false"; an unanswered item keeps "", so it stays unanswered.
		 // setCacheData reverses this mapping by child index.
		 if (text1.equalsIgnoreCase("yes")) {
	            checkListModel.setText1("true");
	        } else if (!text1.equalsIgnoreCase("")) {
	        	 checkListModel.setText1("false");
	        }
		 
		 // Example: text2 "YES" stores "true", "No" stores "false", and "" matches neither branch,
		 // so the model's text2 is not written.
		 if (text2.equalsIgnoreCase("yes")) {
	            checkListModel.setText2("true");
	        } else if (!text2.equalsIgnoreCase("")) {
	        	 checkListModel.setText2("false");
	        }
		 
		 if (text3.equalsIgnoreCase("yes")) {
	            checkListModel.setText3("true");
	        } else if (!text3.equalsIgnoreCase("")) {
	        	 checkListModel.setText3("false");
	        }
		 
		 if (text4.equalsIgnoreCase("yes")) {
	            checkListModel.setText4("true");
	        } else if (!text4.equalsIgnoreCase("")) {
	        	 checkListModel.setText4("false");
	        }
		 
		 if (text5.equalsIgnoreCase("yes")) {
	            checkListModel.setText5("true");
	        } else if (!text5.equalsIgnoreCase("")) {
	        	 checkListModel.setText5("false");
	        }
		 
		 if (text6.equalsIgnoreCase("yes")) {
	            checkListModel.setText6("true");
	        } else if (!text6.equalsIgnoreCase("")) {
	        	 checkListModel.setText6("false");
	        }
		 
		 if (text7.equalsIgnoreCase("yes")) {
	            checkListModel.setText7("true");
	        } else if (!text7.equalsIgnoreCase("")) {
	        	 checkListModel.setText7("false");
	        }
		 
		 if (text8.equalsIgnoreCase("yes")) {
	            checkListModel.setText8("true");
	        } else if (!text8.equalsIgnoreCase("")) {
	        	 checkListModel.setText8("false");
	        }
		 
		 if (text9.equalsIgnoreCase("yes")) {
	            checkListModel.setText9("true");
	        } else if (!text9.equalsIgnoreCase("")) {
	        	 checkListModel.setText9("false");
	        }
		 
		 if (text10.equalsIgnoreCase("yes")) {
	            checkListModel.setText10("true");
	        } else if (!text10.equalsIgnoreCase("")) {
	        	 checkListModel.setText10("false");
	        }
		 
		 if (text11.equalsIgnoreCase("yes")) {
	            checkListModel.setText11("true");
	        } else if (!text11.equalsIgnoreCase("")) {
	        	 checkListModel.setText11("false");
	        }
		 
		 if (text12.equalsIgnoreCase("yes")) {
	            checkListModel.setText12("true");
	        } else if (!text12.equalsIgnoreCase("")) {
	        	 checkListModel.setText12("false");
	        }
		 
		 if (text13.equalsIgnoreCase("yes")) {
	            checkListModel.setText13("true");
	        } else if (!text13.equalsIgnoreCase("")) {
	        	 checkListModel.setText13("false");
	        }
		 
		 if (text14.equalsIgnoreCase("yes")) {
	            checkListModel.setText14("true");
	        } else if (!text14.equalsIgnoreCase("")) {
	        	 checkListModel.setText14("false");
	        }
		 
		 if (text15.equalsIgnoreCase("yes")) {
	            checkListModel.setText15("true");
	        } else if (!text15.equalsIgnoreCase("")) {
	        	 checkListModel.setText15("false");
	        }
		 
		 if (text16.equalsIgnoreCase("yes")) {
	            checkListModel.setText16("true");
	        } else if (!text16.equalsIgnoreCase("")) {
	        	 checkListModel.setText16("false");
	        }
		 
		 if (text17.equalsIgnoreCase("yes")) {
	            checkListModel.setText17("true");
	        } else if (!text17.equalsIgnoreCase("")) {
	        	 checkListModel.setText17("false");
	        }
		 
		 if (text18.equalsIgnoreCase("yes")) {
	            checkListModel.setText18("true");
	        } else if (!text18.equalsIgnoreCase("")) {
	        	 checkListModel.setText18("false");
	        }
		 
		 if (text19.equalsIgnoreCase("yes")) {
	            checkListModel.setText19("true");
	        } else if (!text19.equalsIgnoreCase("")) {
	        	 checkListModel.setText19("false");
	        }
		 
		 // text20 comes from toggle33 but is saved as the model's text20, the field setCacheData
		 // reads back for radioGroup20.
		 if (text20.equalsIgnoreCase("yes")) {
	            checkListModel.setText20("true");
	        } else if (!text20.equalsIgnoreCase("")) {
	        	 checkListModel.setText20("false");
	        }
		
		// The box text is saved even when it is empty. Only Done requires notes to be present.
		checkListModel.setNotes(editTextNotes.getText().toString());
		
		// Names are set on the current instance, the one loaded in setCacheData, so every save
		// carries all twenty item names.
		checkListModel.setName1("Fire Extinguisher");
		checkListModel.setName2("Door-mounted assist handles");
		checkListModel.setName3("Assist handle, right rear door");
		// Item 20's saved name is the left rear door, matching its Done message.
		checkListModel.setName20("Assist handle, left rear door");
		checkListModel.setName4("Jumper Cables");
		checkListModel.setName5("Decals (VIN QR code, logo and height warning label in dash)");
		checkListModel.setName6("Triangle kit (saftey)");
		checkListModel.setName7("First aid kit");
		checkListModel.setName8("Cargo Partition prep");
		checkListModel.setName9("Fold-Up Shelving Including 2 Front Fixed Shelves");
		checkListModel.setName10("Bulkhead/Partition w/ Sliding Pass-Through Door ");
		checkListModel.setName11("Rear Bumper step");
		checkListModel.setName12("Side Nerf Bars \u2014 Side Impact Protection");
		checkListModel.setName13("Cargo Composite Flooring");
		checkListModel.setName14("Side wall paneling full hardboard ");
		checkListModel.setName15("Parametric Special Module (PSM)");
		checkListModel.setName16("Backup sensors");
		checkListModel.setName17("LED Motion Sensor Lighting");
		checkListModel.setName18("In cabin alert system (Geotab)");
		checkListModel.setName19("Telematics installation");
		
		// Serializes the whole model, including answers, notes and names, and replaces the stored
		// checklist with it. setCacheData parses this string the next time onCreate runs.
		String json = new Gson().toJson(checkListModel);
		pref.setCheckList(json);

		Log.e(TAG, "json11 " + json);
	}
	
	/**
	 * Empty body, so this screen does no toolbar setup through this hook. Its heading, back icon
	 * and Done text are wired in onCreate.
	 */
	@Override
	protected void configureToolbar() {

	}

}
