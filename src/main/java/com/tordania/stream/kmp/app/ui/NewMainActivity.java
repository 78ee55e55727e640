/*
 * Runs the main screen. On creation it binds views and injects the service and account
 * preferences. It then puts a settings fragment in the drawer and a news fragment in the content
 * area, and asks the server for a poll. If the stored user lacks any of three profile fields, a
 * dialog offers to open the registration screen. A poll reply with both a question and answers
 * opens a PollingDialog; submitting an answer dismisses it, shows the loading view and posts the
 * answer, and either reply hides the loading view again.
 */
package com.tordania.stream.kmp.app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.UserData;
import com.tordania.stream.kmp.app.data.api.request.sport.PollingBody;
import com.tordania.stream.kmp.app.data.api.response.sport.PollingResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.SuccessResponses;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.ui.news.NewsFragment;
import com.tordania.stream.kmp.app.ui.settings.SettingsFragment;
import com.tordania.stream.kmp.app.ui.signup.VacancyRegisterActivity;
import com.tordania.stream.kmp.app.utils.StringUtils;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.PollingDialog;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Main screen: shows the news content and a drawer holding the settings.
 */
public class NewMainActivity extends BaseActivity {

	@Bind(R.id.loading_view) LoadingView loadingView;
	@Bind(R.id.toolbar) View toolbar;
	@Bind(R.id.drawer_layout) DrawerLayout drawerLayout;
	/**
	 * Set by the Injector call in onCreate, so it is null until then and must not be read earlier.
	 */
	@Inject vSportService service;
	@Inject AccountPreferences accountPreferences;

	private static final int TAB_STREAM_POSITION = 0;
	public static final String TAB_STREAMING = "STREAMING";
	private static final int TAB_CHAT_POSITION = 1;
	public static final String TAB_CHAT = "CHAT";
	private static final int TAB_RADIO_POSITION = 2;
	public static final String TAB_RADIO = "RADIO";
	public static final String READ_ALERT = "com.tordania.stream.kmp.app.READ_ALERT";
	public static final String RECEIVE_ALERT = "com.tordania.stream.kmp.app.RECEIVE_ALERT";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_new);
		// Binding and injection come before setupDrawer and fetchPolling, which use drawerLayout,
		// service and accountPreferences.
		ButterKnife.bind(this);
		Injector.obtain(this).inject(this);
		// Passing savedInstanceState lets setupDrawer skip adding a second settings fragment when
		// the activity is re-created.
		setupDrawer(savedInstanceState);
		loadTabContent();
		fetchPolling();

		// The dialog appears when any one of pekerjaan, nik or jabatan_pengurus is blank by
		// StringUtils.isBlank; for example, nik filled but pekerjaan empty still shows it.
		UserData userData = accountPreferences.getUser();
		if (StringUtils.isBlank(userData.pekerjaan) || StringUtils.isBlank(userData.nik) || StringUtils.isBlank(userData.jabatan_pengurus) ){
			showEmptyProfile();
		}
	}

	/**
	 * YES starts VacancyRegisterActivity without finishing this screen, while NO has an empty
	 * handler and only lets the dialog close.
	 */
	private void showEmptyProfile() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("EDIT PROFILE");
		alert.setMessage("Lengkapi profile anda ?");
		alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				startActivity(new Intent(NewMainActivity.this, VacancyRegisterActivity.class));
			}
		});

		alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {}
		});

		alert.show();
	}

	/**
	 * Asks for the current user's poll. A failed request is ignored, so no poll dialog appears, and
	 * so is a reply that comes after the screen is gone.
	 */
	private void fetchPolling(){
		// The poll is requested for the stored user's id_user, and Retrofit delivers the callback
		// on the main thread, so the dialog can be shown from it.
		service.getPolling(accountPreferences.getUser().id_user, new Callback<PollingResponse>() {
			@Override
			public void success(PollingResponse pollingResponse, Response response) {
				if (isFinishing() || isDestroyed()) return;
				populateDialogPolling(pollingResponse.value);
			}

			@Override
			public void failure(RetrofitError error) {

			}
		});

	}

	private void populateDialogPolling(final PollingResponse.PollingInfo value) {
		// Nothing is shown unless both pertanyaan and jawaban are non-null.
		if (value.pertanyaan != null && value.jawaban != null){
			final PollingDialog dialog = PollingDialog.newInstance(value);
			dialog.setListener(new PollingDialog.Listener() {
				@Override
				public void onSubmitPolling(int id_polling, int id_answer) {
					// Dismissing first and then showing the loading view keeps the screen blocked
					// until a callback in sendPolling hides it.
					dialog.dismiss();
					loadingView.show();
					sendPolling(id_polling, id_answer);
				}
			});
			// The dialog goes through getFragmentManager, while the drawer and news fragments use
			// getSupportFragmentManager.
			dialog.show(getFragmentManager(), "PollingDialog");
		}
	}

	/**
	 * Posts the chosen answer with the user's id_user; success and failure both only hide the
	 * loading view, so the user sees no result either way.
	 */
	private void sendPolling(int id_polling, int id_answer) {
		service.insertPolling(new PollingBody(accountPreferences.getUser().id_user, id_polling, id_answer), new Callback<SuccessResponses>() {
			@Override
			public void success(SuccessResponses successResponses, Response response) {
				loadingView.hide();
			}

			@Override
			public void failure(RetrofitError error) {
				loadingView.hide();
			}
		});
	}

	@OnClick(R.id.menu_left)
	public void onMenu(){
		showDrawer();
	}

	private void setupDrawer(Bundle savedInstanceState) {

		// On re-creation the fragment manager restores the existing SettingsFragment itself, so
		// adding here again would stack a second one.
		if (savedInstanceState == null) {
			SettingsFragment fragment = new SettingsFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.nav_drawer_container, fragment).commit();
		}

		// Every callback is empty, so this listener leaves drawer behaviour unchanged.
		drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			}

			@Override
			public void onDrawerOpened(View drawerView) {
			}

			@Override
			public void onDrawerClosed(View drawerView) {
			}

			@Override
			public void onDrawerStateChanged(int newState) {
			}
		});
	}

	/**
	 * Open the drawer when the menu icon was selected
	 */
	public void showDrawer() {
		// Gravity.START opens the drawer on the leading edge, which is the left in left-to-right
		// layouts.
		drawerLayout.openDrawer(Gravity.START);
	}

	/**
	 * Load the news content
	 */
	private void loadTabContent() {
		// replace swaps out whatever is in fragment_container and runs on every creation, unlike
		// the drawer fragment, which is only added the first time.
		Fragment fragment = new NewsFragment();
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, fragment)
				.commit();
	}

}
