/*
 * Lets the user replace five sound slots (night1, night2, golos1, golos2, golos3) with audio files
 * from the device and pick one of two voices, with both features gated by in-app purchases.
 * onCreate wires the views, starts billing setup and restores slot names and the voice choice from
 * the Music_Maf preferences; a successful setup queries the inventory, which sets Music_Buy and
 * Voic_Buy. Add buttons open the system audio picker, onActivityResult resolves the picked file's
 * path and name, and getRealName rejects files that are not mp3, ogg or wav. Every change goes
 * through one shared editor and reaches storage only when Save is clicked; locked features open a
 * dialog that leads to the Magazin screen.
 */
package com.syneNia.game.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ebookfrenzy.inappbilling.util.IabHelper;
import com.ebookfrenzy.inappbilling.util.IabResult;
import com.ebookfrenzy.inappbilling.util.Inventory;

public class MusicLauncher extends Activity implements View.OnClickListener {

    /**
     * The five slot labels show the chosen file names; txt1 to txt4 only receive the custom font.
     */
    TextView Night1_txt, Night2_txt, Golos1_txt, Golos2_txt, Golos3_txt, txt1, txt2, txt3, txt4;
    /**
     * Path of the most recent pick, read from the media store's DATA column in onActivityResult.
     */
    String Directory_Music;
	String Name_Music;
    /**
     * Set to true at the start of each picker result and cleared by getRealName when the extension
     * is rejected; it decides whether the pick is stored.
     */
    boolean Format_norm;
    Button Night1, Night2, Golos1, Golos2, Golos3, Night1_delete, Night2_delete, Golos1_delete, Golos2_delete, Golos3_delete, Save;
    RadioButton M_voic, W_voic;
    /**
     * A single editor created in onCreate and shared by every handler, so puts and removes pile up
     * until the Save button applies them.
     */
    SharedPreferences.Editor editor;
    /**
     * True means the woman voice; it is static, so every instance of this activity in the process
     * shares it, and Save writes it under "voic".
     */
    static boolean voic;


    /**
     * Product IDs checked against the purchase inventory.
     */
    static final String ITEM_SKU = "music";
    static final String ITEM_SKU_WOMAN = "woman_voic";


    /**
     * Both stay false until the inventory query succeeds, so failed setup or a failed query leaves
     * the add buttons and the woman voice locked behind the store dialog.
     */
    boolean Music_Buy, Voic_Buy;
    IabHelper mHelper;

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // A failed query leaves both purchase flags as they were.
            if (result.isFailure()) {
            }
            else {

                Music_Buy = inventory.hasPurchase(ITEM_SKU);

                Voic_Buy = inventory.hasPurchase(ITEM_SKU_WOMAN);

            }

        }
    };

	/**
	 * Request codes that send each picker result back to its own slot in onActivityResult; they
	 * must stay distinct.
	 */
	private static final int NIGHT1_CODE = 1;
	private static final int NIGHT2_CODE = 2;
	private static final int GOLOS1_CODE = 3;
	private static final int GOLOS2_CODE = 4;
	private static final int GOLOS3_CODE = 5;

    public static final String APP_PREFERENCES = "Music_Maf";

    private SharedPreferences mSettings;


    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_launcher);

        // Billing setup runs asynchronously; the buttons work before it finishes, and until then
        // the purchase flags are false.
        mHelper = new IabHelper(this, "YOUR_BASE64_LICENSE_KEY");

        mHelper.startSetup(new
                                   IabHelper.OnIabSetupFinishedListener() {
                                       public void onIabSetupFinished(IabResult result)
                                       {
                                           if (result.isSuccess()) {
                                               // The inventory is queried only after setup
                                               // succeeds, because the helper cannot query before
                                               // it is set up.
                                               mHelper.queryInventoryAsync(false, mGotInventoryListener);
                                           }
                                       }
                                   });


		Night1_txt = (TextView) findViewById(R.id.night1);
		Night2_txt = (TextView) findViewById(R.id.night2);
		Golos1_txt = (TextView) findViewById(R.id.golos1);
		Golos2_txt = (TextView) findViewById(R.id.golos2);
		Golos3_txt = (TextView) findViewById(R.id.golos3);

        Night1_delete = (Button) findViewById(R.id.delete_night1);
        Night2_delete = (Button) findViewById(R.id.delete_night2);
        Golos1_delete = (Button) findViewById(R.id.delete_golos1);
        Golos2_delete = (Button) findViewById(R.id.delete_golos2);
        Golos3_delete = (Button) findViewById(R.id.delete_golos3);

        Night1_delete.setOnClickListener(this);
        Night2_delete.setOnClickListener(this);
        Golos1_delete.setOnClickListener(this);
        Golos2_delete.setOnClickListener(this);
        Golos3_delete.setOnClickListener(this);



		Night1 = (Button) findViewById(R.id.night1_add);
		Night2 = (Button) findViewById(R.id.night2_add);
		Golos1 = (Button) findViewById(R.id.golos1_add);
		Golos2 = (Button) findViewById(R.id.golos2_add);
		Golos3 = (Button) findViewById(R.id.golos3_add);

		Night1.setOnClickListener(this);
		Night2.setOnClickListener(this);
		Golos1.setOnClickListener(this);
		Golos2.setOnClickListener(this);
		Golos3.setOnClickListener(this);

		txt1 = (TextView) findViewById(R.id.textView);
		txt2 = (TextView) findViewById(R.id.textView2);
		txt3 = (TextView) findViewById(R.id.textView3);
		txt4 = (TextView) findViewById(R.id.textView4);

        Save = (Button) findViewById(R.id.save);
        Save.setOnClickListener(this);

        // The font is loaded once from assets and shared by all labels and the Save button.
        Typeface font = Typeface.createFromAsset(getAssets(), "comicbd.ttf");

		Night1_txt.setTypeface(font);
		Night2_txt.setTypeface(font);
		Golos1_txt.setTypeface(font);
		Golos2_txt.setTypeface(font);
		Golos3_txt.setTypeface(font);

        Save.setTypeface(font);

		txt1.setTypeface(font);
		txt2.setTypeface(font);
		txt3.setTypeface(font);
		txt4.setTypeface(font);

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        editor = mSettings.edit();

//Загружаем наименования звуков
        if (mSettings.contains("night1_name")) {
            Night1_txt.setText(mSettings.getString("night1_name", ""));
        }

        if (mSettings.contains("night2_name")) {
            Night2_txt.setText(mSettings.getString("night2_name", ""));
        }

        if (mSettings.contains("golos1_name")) {
            Golos1_txt.setText(mSettings.getString("golos1_name", ""));
        }

        if (mSettings.contains("golos2_name")) {
            Golos2_txt.setText(mSettings.getString("golos2_name", ""));
        }

        if (mSettings.contains("golos3_name")) {
            Golos3_txt.setText(mSettings.getString("golos3_name", ""));
        }



//////////////RadioButton_Voic/////////////////////////

        RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup);
        M_voic = (RadioButton) findViewById(R.id.m_voic);
        W_voic = (RadioButton) findViewById(R.id.w_voic);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.m_voic:
                        voic = false;
                        break;
                    case R.id.w_voic:
                        // Without the purchase, checking M_voic fires this listener again with
                        // m_voic, which sets voic to false, and then the store dialog opens.
                        if (Voic_Buy) {
                            voic = true;
                        }
                        else {
                            M_voic.setChecked(true);
                            GOtoMagazin();
                        }
                        break;
                }
            }
        });

//////////////////Проверяем выбранный голос
        if (mSettings.contains("voic")) {

            // Voic_Buy is set before setChecked because setChecked fires the listener above; with
            // the flag already true the listener sets voic to true instead of reverting to the man
            // voice.
            if (mSettings.getBoolean("voic", false)) {
              Voic_Buy = true;
              W_voic.setChecked(true);
            }
            else {
                // Checking M_voic here also runs the listener, which sets voic to false.
                M_voic.setChecked(true);
            }

        }

//////////////////////////////////////////////

    }

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.night1_add:
                // Each add button opens the picker only if the music purchase is known; otherwise
                // it shows the store dialog.
                if (Music_Buy) {
                    // The picker lists audio from external storage, and the request code tells
                    // onActivityResult which slot the result belongs to.
                    Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    startActivityForResult(new Intent(Intent.ACTION_PICK, uri),
                            NIGHT1_CODE);
                }
                else {
                    GOtoMagazin();
                }

				break;
			case R.id.night2_add:
                if (Music_Buy) {
                    Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    startActivityForResult(new Intent(Intent.ACTION_PICK, uri),
                            NIGHT2_CODE);
                }
                else {
                    GOtoMagazin();
                }

				break;
			case R.id.golos1_add:
                if (Music_Buy) {
                    Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    startActivityForResult(new Intent(Intent.ACTION_PICK, uri),
                            GOLOS1_CODE);
                }
                else {
                    GOtoMagazin();
                }

				break;
			case R.id.golos2_add:
                if (Music_Buy) {
                    Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    startActivityForResult(new Intent(Intent.ACTION_PICK, uri),
                            GOLOS2_CODE);
                }
                else {
                    GOtoMagazin();
                }

				break;
			case R.id.golos3_add:
                if (Music_Buy) {
                    Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    startActivityForResult(new Intent(Intent.ACTION_PICK, uri),
                            GOLOS3_CODE);
                }
                else {
                    GOtoMagazin();
                }

				break;

            case R.id.delete_night1:
                // Writes "x" in place of the stored path and drops the name, so on the next
                // onCreate the label keeps its layout text; like adds, this is only saved when
                // Save is clicked.
                editor.putString("night1", "x");
                editor.remove("night1_name");
                Night1_txt.setText("Стандартная музыка");
                break;
            case R.id.delete_night2:
                editor.putString("night2", "x");
                editor.remove("night2_name");
                Night2_txt.setText("Стандартная музыка");
                break;
            case R.id.delete_golos1:
                editor.putString("golos1", "x");
                editor.remove("golos1_name");
                Golos1_txt.setText("Стандартная музыка");
                break;
            case R.id.delete_golos2:
                editor.putString("golos2", "x");
                editor.remove("golos2_name");
                Golos2_txt.setText("Стандартная музыка");
                break;
            case R.id.delete_golos3:
                editor.putString("golos3", "x");
                editor.remove("golos3_name");
                Golos3_txt.setText("Стандартная музыка");
                break;

            case R.id.save:

                    // Saves the voice choice together with every pending slot add and delete held
                    // in the shared editor; leaving without Save loses them.
                    editor.putBoolean("voic", voic);


                // apply() exists only from API level 9; older systems commit.
                if (android.os.Build.VERSION.SDK_INT >= 9) {
                    editor.apply();
                } else {
                    editor.commit();
                }

                break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reset before each result so that a rejection from an earlier pick does not block this
        // one.
        Format_norm  = true;
		switch (requestCode) {
		case NIGHT1_CODE:
			// A cancelled pick returns a result code other than RESULT_OK, so nothing changes for
			// that slot.
			if (resultCode == RESULT_OK) {

				// The path is read first, then the name; the name check in getRealName decides
				// whether path, name and label are all updated or all left unchanged.
				Directory_Music = getRealPathFromURI(this, data);
				Name_Music = getRealName(this, data);
                if (Format_norm) {
                    editor.putString("night1", Directory_Music);
                    editor.putString("night1_name", Name_Music);
                    Night1_txt.setText(Name_Music);
                }
			}
			break;

		case NIGHT2_CODE:
			if (resultCode == RESULT_OK) {

				Directory_Music = getRealPathFromURI(this, data);
				Name_Music = getRealName(this, data);
                if (Format_norm) {
                    editor.putString("night2", Directory_Music);
                    editor.putString("night2_name", Name_Music);
                    Night2_txt.setText(Name_Music);
                }
			}
			break;

		case GOLOS1_CODE:
			if (resultCode == RESULT_OK) {

				Directory_Music = getRealPathFromURI(this, data);
				Name_Music = getRealName(this, data);
                if (Format_norm) {
                    editor.putString("golos1", Directory_Music);
                    editor.putString("golos1_name", Name_Music);
                    Golos1_txt.setText(Name_Music);
                }

			}
			break;

		case GOLOS2_CODE:
			if (resultCode == RESULT_OK) {

				Directory_Music = getRealPathFromURI(this, data);
				Name_Music = getRealName(this, data);
                if (Format_norm) {
                    editor.putString("golos2", Directory_Music);
                    editor.putString("golos2_name", Name_Music);
                    Golos2_txt.setText(Name_Music);
                }

			}
			break;

		case GOLOS3_CODE:
			if (resultCode == RESULT_OK) {

				Directory_Music = getRealPathFromURI(this, data);
				Name_Music = getRealName(this, data);
                if (Format_norm) {
                    editor.putString("golos3", Directory_Music);
                    editor.putString("golos3_name", Name_Music);
                    Golos3_txt.setText(Name_Music);
                }

			}
			break;
		}
	}

	/**
	 * Asks the content resolver for only the DATA column of the picked URI and returns its value
	 * from the first row, closing the cursor before returning.
	 */
	private String getRealPathFromURI(Context ctx, Intent data) {

			Uri contentUri = data.getData();
			String res = null;
			String[] proj = { MediaStore.Audio.Media.DATA };
			Cursor cursor = ctx.getContentResolver().query(contentUri, proj,
					null, null, null);
			cursor.moveToFirst();
			int column_index = cursor
					.getColumnIndex(MediaStore.Audio.Media.DATA);
			res = cursor.getString(column_index);
			cursor.close();
			return res;

	}

	/**
	 * Returns the display name of the picked item. If the extension, in either case, is not mp3,
	 * ogg or wav, or there is no such name, it clears Format_norm and shows a long red toast, but
	 * the name is still returned.
	 */
	private String getRealName(Context ctx, Intent data) {

		Uri contentUri = data.getData();
		String res = null;
		// A null projection returns all columns, and the display name is read from the first row.
		Cursor cursor = ctx.getContentResolver().query(contentUri, null, null,
				null, null);
		cursor.moveToFirst();
		int column_index = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
        res = cursor.getString(column_index);

        cursor.close();

//Проверка на формат файла
        String format = res == null || res.length() < 3 ? "" : res.substring(res.length() - 3).toLowerCase();

        if (!(format.equals("mp3") || format.equals("ogg") || format.equals("wav"))) {
            Format_norm = false;
            // The Russian text reports a wrong format and names WAV, MP3 and OGG as the only
            // supported formats.
            String text = "НЕВЕРНЫЙ ФОРМАТ!" + " " + "Поддерживаются " + "форматы только" + " " + "WAV, MP3 и OGG.";
            Toast toast = Toast.makeText(ctx, text, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Finds the toast's standard message view so its text can be coloured red.
            TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
            v.setTextColor(Color.RED);
            toast.show();
        }
///////////////////////////

		return res;

	}


    /**
     * Shows a cancelable dialog saying the feature is paid; the "Перейти в магазин" (go to store)
     * button opens the Magazin activity, and "Назад" (back) only closes the dialog.
     */
    public void GOtoMagazin() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Функция недоступна");
        builder.setMessage("Данная функция является платной");

        builder.setNegativeButton("Перейти в магазин", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Uses the application context to start the store screen.
                Intent intent = new Intent(getApplicationContext(), Magazin.class);
                startActivity(intent);
            }
        });

        builder.setPositiveButton("Назад", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        // Back or a tap outside also closes the dialog without opening the store.
        builder.setCancelable(true);

//создаем AlertDialog
        AlertDialog ad = builder.create();

        ad.show();

    }



}
