/*
 * Shows the user's card screen: a QR code with text built from id_user and nama, and a card image
 * loaded from the configured URL. When the image arrives, the user's name is drawn near its
 * bottom-left corner. The result is written as a JPEG to a folder named after the app on external
 * storage, then shown again from that file. The saved path is kept as the image view's tag, which
 * onImageClick reads to report where the card was stored. The loading view is shown before the
 * download and hidden when it succeeds or fails.
 */
package com.tordania.stream.kmp.app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.ConfigEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.utils.StringUtils;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import net.glxn.qrgen.android.QRCode;

public class VcardActivity extends BaseActivityWithToolbar implements HasBasicToolbar{
	@Inject AccountPreferences accountPreferences;
	@Bind(R.id.image) ImageView image;
	@Bind(R.id.image_qr) ImageView image_qr;
	@Bind(R.id.loading_view) LoadingView loading_view;
	@Bind(R.id.text_qr) TextView text_qr;
	@Bind(R.id.toolbar) ToolbarBasicView toolbar;

	/**
	 * Read from accountPreferences in onCreate; its image_card, font_size and text_card_base_color
	 * drive the download and how the name is drawn.
	 */
	private ConfigEntity config;

	@Override public String getPageTitle() {
		return "Vcard";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vcard);
		ButterKnife.bind(this);
		Injector.obtain(this).inject(this);

		setupToolbar(toolbar);
		toolbar.setHasToolbarCallback(this);
		toolbar.setTitleLabel(getPageTitle());
		// config must be set before the load below starts, because onBitmapLoaded reads its
		// fields.
		config = accountPreferences.getConfig();
		generateQrCode();

		loading_view.show();
		// Picasso holds a Target only weakly, so it is kept in a field to stay reachable until the
		// load finishes.
		Picasso.with(this).load(config.config.image_card).into(target);
	}

	@OnClick(R.id.image)
	public void onImageClick(){
		// The tag holds the saved file path that onComplete sets. Until then a tap shows nothing.
		if (image.getTag() != null)
			Toast.makeText(this, "IDCARD sudah di simpan di : "+image.getTag().toString(), Toast.LENGTH_LONG).show();
	}

	private Target target = new Target(){

        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
			loading_view.hide();
			image.setImageBitmap(bitmap);
			// The folder is the external storage root plus the app_name string; mkdir creates only
			// that last level.
			File mFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name));
			if (!mFolder.exists()) {
				mFolder.mkdir();
			}

			// There is one file per user, for example id_user 42 gives 42_IDCARD_NAME.jpg, so each
			// load replaces that user's earlier card.
			String fileName = String.valueOf(accountPreferences.getUser().id_user) + "_IDCARD_NAME.jpg";

			File file = new File(mFolder.getAbsolutePath(), fileName);

			// Deletion is tried three ways in turn, each only if the file still exists: directly,
			// through its canonical path, then by name through the app context's deleteFile.
			if (file.exists())  {
				file.delete();
				if (file.exists())  {
					try {
						file.getCanonicalFile().delete( );
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (file.exists())  {
						getApplicationContext().deleteFile(file.getName());
					}
				}
			}

			FileOutputStream ostream = null;
			try {
				file.createNewFile();
				ostream = new FileOutputStream(file);

				// Canvas can only draw on a mutable bitmap, so the name is drawn on an ARGB_8888
				// mutable copy and the loaded bitmap is left as it was.
				Bitmap workingBitmap = Bitmap.createBitmap(bitmap);
				Bitmap mutableBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
				Canvas canvas = new Canvas(mutableBitmap);

				Typeface plain = Typeface.createFromAsset(getAssets(), "font.ttf");
				Paint paint = new Paint();
				paint.setTypeface(plain);
				paint.setColor(Color.BLACK);
				// Text size is font_size scaled by screen density; for example, font_size 14 at
				// density 2.0 gives 28 px.
				paint.setTextSize(config.config.font_size * getResources().getDisplayMetrics().density);
				final Paint.FontMetrics fm = paint.getFontMetrics();
				// heightUtama is the line height from ascent to descent and places the baseline
				// near the bottom edge.
				final float heightUtama = fm.descent - fm.ascent;
				// This colour replaces the black set above before anything is drawn.
				paint.setColor(Color.parseColor(config.config.text_card_base_color));

				// The baseline y is height − (heightUtama − 30); for example, a 600 px card with a
				// 33 px line height puts it at y 597, with x at 30.
				canvas.drawText(accountPreferences.getUser().nama, 30, mutableBitmap.getHeight() - (heightUtama - 30), paint);
				mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
				ostream.flush();
				ostream.close();
				// onComplete runs only after the stream is flushed and closed, so it reloads the
				// finished JPEG.
				onComplete(file.getAbsolutePath());
			} catch (IOException e) {
				Log.e("IOException", e.getLocalizedMessage());
				Toast.makeText(VcardActivity.this, "Failed Save Image", Toast.LENGTH_LONG).show();
			} finally {
				try {
					// Closing in finally covers the path where an exception left the stream open.
					if (ostream != null) ostream.close();
				} catch (IOException e) {
					Log.e("IOException", e.getLocalizedMessage());
				}
			}
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
			loading_view.hide();
			Toast.makeText(VcardActivity.this, "Failed Load Image", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Reloads the saved file into the image view and stores its path as the tag that onImageClick
     * reads.
     */
    public void onComplete(String file){
        Picasso.with(this).load(new File(file)).into(image);
		image.setTag(file);
    }

	/**
	 * Draws the name at (10, 20) on the bitmap from Bitmap.createBitmap and saves it to the same
	 * per-user path as onBitmapLoaded. It returns an empty string when no user is stored;
	 * otherwise the path is set before writing, so it is returned even when the write throws.
	 */
	private String createCardName(Bitmap bitmaps) {
		String strMyImagePath = "";
		Bitmap bitmapNew = Bitmap.createBitmap(bitmaps);

		if (accountPreferences.getUser() == null) return strMyImagePath;

		File mFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name));
		if (!mFolder.exists()) {
			mFolder.mkdir();
		}

		String fileName = String.valueOf(accountPreferences.getUser().id_user) + "_IDCARD_NAME.jpg";

		File f = new File(mFolder.getAbsolutePath(), fileName);

		if (f.exists())  {
			f.delete();
			if (f.exists())  {
				try {
					f.getCanonicalFile().delete( );
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (f.exists())  {
					getApplicationContext().deleteFile(f.getName());
				}
			}
		}

		strMyImagePath = f.getAbsolutePath();
		try {

			FileOutputStream fos = new FileOutputStream(f);

			Canvas canvas = new Canvas(bitmapNew);
			Typeface plain = Typeface.createFromAsset(getAssets(), "font.ttf");
			Paint paint = new Paint();
			paint.setTypeface(plain);
			paint.setColor(Color.BLACK);
			paint.setStrokeWidth(30);

			canvas.drawBitmap(bitmapNew, 0, 0, paint);

			canvas.drawText(accountPreferences.getUser().nama, 10, 20, paint);

		bitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		fos.flush();
		fos.close();
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (StringUtils.isBlank(strMyImagePath)) strMyImagePath = "";
		return strMyImagePath;
	}

	/**
	 * With no stored user the QR is skipped; otherwise, for example, id_user 7 gives text starting
	 * "7 - " followed by nama, shown both as text and as the QR bitmap.
	 */
	private void generateQrCode(){
		UserData user = accountPreferences.getUser();
		if (user == null) return;

		String qrString = String.valueOf(user.id_user) + " - " + user.nama;
		text_qr.setText(qrString);
		Bitmap myBitmap = QRCode.from(qrString).bitmap();
		image_qr.setImageBitmap(myBitmap);
	}
}
