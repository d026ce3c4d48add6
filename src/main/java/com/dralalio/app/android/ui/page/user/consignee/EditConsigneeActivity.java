/*
 * Edits or creates one shipping address. initData fills the form from an incoming ShippingInfo or
 * starts a blank one. Listener classes in this package react to save, area, locate and delete
 * taps, and collectInput copies the fields back into shippingInfo with checks before saving. The
 * area comes either from the location chooser through onActivityResult or from the device
 * location. geocodeLocation sends that location to a reverse-geocoding service, and
 * GeocodeResponseHandler writes the reply into shippingInfo and areaEdit. shippingInfo, areaEdit,
 * valid and location are package-visible state shared with the helper classes.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpClient;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.controller.AddressController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.AutoFitEditText;
import com.dralalio.common.util.BestLocationListener;
import com.dralalio.common.util.BestLocationProvider;
import com.yxp.permission.util.lib.PermissionUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

public class EditConsigneeActivity extends BaseActivity {

    /**
     * The address being edited, and the object passed to saveAddress. It is non-null after
     * initData, since both branches assign it.
     */
    ShippingInfo shippingInfo;
    /**
     * True when opened for the user's first address. The default option then starts on and the
     * phone may be prefilled.
     */
    boolean isFirstAdd;
    /**
     * Validation flag. SaveClickListener sets it true, collectInput may clear it, and the save
     * runs only if it stays true.
     */
    boolean valid;

    private EditText nameEdit;
    private EditText phoneEdit;
    AutoFitEditText areaEdit;
    private EditText addressEdit;
    private EditText zipCodeEdit;
    private TextView saveButton;
    private TextView defaultText;
    private ImageView defaultIcon;
    private View defaultCheckView;
    private View areaLayout;
    private ImageView clearButton;
    private View deleteButton;

    AddressController addressController;

    private BestLocationListener locationListener;
    BestLocationProvider locationManager;
    /**
     * Device location read by geocodeLocation; while it is null, geocoding shows an error toast
     * instead.
     */
    Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_consignee);
        // Views must be looked up before initData writes into them. The controller must exist
        // before any listener can trigger a save or delete.
        initViews();
        addressController = new AddressController(this);
        initData();
        initListeners();
    }

    private void initListeners() {
        saveButton.setOnClickListener(new SaveClickListener(this));
        areaEdit.setOnClickListener(new ChooseLocationListener(this));
        areaLayout.setOnClickListener(new LocationClickListener(this));
        clearButton.setOnClickListener(new LocateClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
    }

    private void initData() {
        ShippingInfo info = getIntent().getParcelableExtra("extra_shippingInfo");
        isFirstAdd = getIntent().getBooleanExtra("extra_first_add", false);
        if (info != null) {
            shippingInfo = info;
            nameEdit.setText(info.name);
            phoneEdit.setText(info.phone);
            zipCodeEdit.setText(info.zipCode);
            addressEdit.setText(info.address);
            areaEdit.setText(info.province + info.city + info.county);
            deleteButton.setVisibility(View.VISIBLE);
            // An address that is already default gets a disabled toggle, so it cannot be switched
            // off here; any other address shows an enabled toggle set to off.
            updateDefault(shippingInfo.isDefault, shippingInfo.isDefault);
        } else {
            shippingInfo = new ShippingInfo();
            deleteButton.setVisibility(View.GONE);
            // A first address starts with the default option on but still toggleable.
            if (isFirstAdd) {
                updateDefault(false, true);
            } else {
                updateDefault(false, false);
            }
        }

        if (isFirstAdd) {
            if (AppContext.user != null && !TextUtils.isEmpty(AppContext.user.userMobile) && !AppContext.user.userMobile.equals("0")) {
                phoneEdit.setText(AppContext.user.userMobile);
            }
            // Runs RefreshRunnable once, 500 ms later, through the clear button's message queue.
            clearButton.postDelayed(new RefreshRunnable(this), 500);
        }
    }

    /**
     * Sets the default option's look and shippingInfo.isDefault together. With disable true, the
     * icon is hidden and no toggle listener is attached, so the value passed in stays fixed. With
     * disable false, the icon shows the value and DefaultToggleClickListener is attached.
     * shippingInfo must already be set before this is called.
     */
    void updateDefault(boolean disable, boolean isDefault) {
        if (disable) {
            defaultIcon.setVisibility(View.GONE);
            defaultText.setText(R.string.edit_consignee_disabled_default);
        } else {
            defaultIcon.setVisibility(View.VISIBLE);
            defaultIcon.setImageResource(isDefault ? R.mipmap.sku_select_icon_on : R.mipmap.sku_select_icon_off);
            defaultText.setText(R.string.edit_consignee_default);
            defaultCheckView.setOnClickListener(new DefaultToggleClickListener(this));
        }
        shippingInfo.isDefault = isDefault;
    }

    JsonResponseHandler createAddressCallback() {
        return new DeleteCallback(this);
    }

    @Override
    protected void onResume() {
        // initLocation runs first because the listener and provider are created lazily. Any
        // failure is printed and does not stop the resume.
        try {
            initLocation();
            locationManager.startLocationUpdates(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            // Also calls initLocation, so the provider is created here if onResume did not create
            // it.
            initLocation();
            locationManager.stopLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.edit_consignee_name);
        phoneEdit = (EditText) findViewById(R.id.edit_consignee_phone);
        zipCodeEdit = (EditText) findViewById(R.id.edit_consignee_zip_code);
        areaEdit = (AutoFitEditText) findViewById(R.id.edit_consignee_area);
        areaLayout = findViewById(R.id.edit_consignee_area_layout);
        clearButton = (ImageView) findViewById(R.id.edit_consignee_area_clear_button);
        addressEdit = (EditText) findViewById(R.id.edit_consignee_address);
        saveButton = (TextView) findViewById(R.id.edit_consignee_save);
        defaultText = (TextView) findViewById(R.id.edit_consignee_default_text);
        defaultCheckView = findViewById(R.id.edit_consignee_default_layout);
        defaultIcon = (ImageView) findViewById(R.id.edit_consignee_default_icon);
        deleteButton = findViewById(R.id.edit_consignee_delete);
    }

    /**
     * Copies the four text fields into shippingInfo and checks them. It only ever sets valid to
     * false, so the caller must set it true first. Each failed check shows its own toast, so an
     * empty form shows three. The area check uses the text in areaEdit, not the stored ids.
     */
    void collectInput() {
        shippingInfo.name = nameEdit.getText().toString();
        shippingInfo.phone = phoneEdit.getText().toString();
        shippingInfo.address = addressEdit.getText().toString();
        shippingInfo.zipCode = zipCodeEdit.getText().toString();
        if (TextUtils.isEmpty(shippingInfo.name)) {
            ImageLoadUtils.showToast(resources.getString(R.string.edit_consignee_input_name_first));
            valid = false;
        }
        if (TextUtils.isEmpty(shippingInfo.phone)) {
            ImageLoadUtils.showToast(resources.getString(R.string.edit_consignee_input_phone_first));
            valid = false;
        }

        // A detail address is demanded only once an area is filled; with no area, the area toast
        // is shown instead.
        if (!TextUtils.isEmpty(areaEdit.getText().toString())) {
            if (TextUtils.isEmpty(shippingInfo.address)) {
                ImageLoadUtils.showToast(resources.getString(R.string.edit_consignee_input_detail_address_first));
                valid = false;
            }
        } else {
            ImageLoadUtils.showToast(resources.getString(R.string.edit_consignee_input_location_first));
            valid = false;
        }
    }

    JsonResponseHandler createSaveCallback() {
        return new SaveCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; request code 13 is the one ChooseLocationListener
        // uses.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 13:
                    // Expects three names in province, city, county order. They are shown joined
                    // without separators and stored separately.
                    String[] address = data.getStringArrayExtra("extra_location_address");
                    if (address != null) {
                        areaEdit.setText(address[0] + address[1] + address[2]);
                        shippingInfo.province = address[0];
                        shippingInfo.city = address[1];
                        shippingInfo.county = address[2];
                    }

                    // Ids arrive as a separate array in the same order; either array may be
                    // missing and is then skipped.
                    int[] id = data.getIntArrayExtra("extra_location_id");
                    if (id != null) {
                        shippingInfo.provinceId = id[0];
                        shippingInfo.cityId = id[1];
                        shippingInfo.countyId = id[2];
                    }
                    break;
            }
        }
    }

    /**
     * Builds the listener and provider once. The provider is only created together with a new
     * listener, so both exist after the first call.
     */
    private void initLocation() {
        if (locationListener == null) {
            locationListener = new ConsigneeLocationListener(this);
            if (locationManager == null) {
                locationManager = new BestLocationProvider(this, true, true, 30000L, 30000L, 2L, 0f);
            }
        }
    }

    /**
     * Asks for fine location; LocationPermissionCallback calls geocodeLocation when it is granted.
     */
    void requestLocationPermission() {
        PermissionUtil.getInstance().request(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new LocationPermissionCallback(this, this));
    }

    /**
     * Sends the current location for reverse geocoding. The query parameters go into a map, which
     * encodeParams turns into the string the signature is computed over. The same parameters plus
     * sn are then posted, and GeocodeResponseHandler handles the reply. The location value is
     * latitude first, e.g. latitude 31.2 and longitude 121.4 give "31.2,121.4".
     */
    void geocodeLocation() {
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            AsyncHttpClient client = new AsyncHttpClient();
            String sn = "";
            // A LinkedHashMap keeps insertion order, so the signed string lists the parameters in
            // the order they are put.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("ak", "YOUR_BAIDU_AK");
            params.put("location", latitude + "," + longitude);
            params.put("output", "json");
            params.put("pois", "0");
            try {
                // Request signature: MD5 of the URL-encoded path, query and secret key
                sn = md5(URLEncoder.encode("/geocoder/v2/?" + encodeParams(params) + "YOUR_BAIDU_SK", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The posted parameters repeat the signed ones, so the two lists must be changed
            // together.
            RequestParams requestParams = new RequestParams();
            requestParams.put("ak", "YOUR_BAIDU_AK");
            requestParams.put("location", latitude + "," + longitude);
            requestParams.put("output", "json");
            requestParams.put("pois", "0");
            requestParams.put("sn", sn);
            client.post("http://api.map.baidu.com/geocoder/v2/", requestParams, new GeocodeResponseHandler(this));
        } else {
            ImageLoadUtils.showToast(resources.getString(R.string.address_location_error));
        }
    }

    /*****************************************
     * 百度API  参数拼接
     ******************************************/
    public String encodeParams(Map<?, ?> params) throws UnsupportedEncodingException {
        // Joins entries as key=value pairs separated by '&', URL-encoding only the values as
        // UTF-8. For example, {a: "x y", b: "1"} gives "a=x+y&b=1". The trailing '&' is dropped.
        // Each value must be a String or the cast throws.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<?, ?> e : params.entrySet()) {
            sb.append(e.getKey() + "=");
            sb.append(URLEncoder.encode((String) e.getValue(), "UTF-8") + "&");
        }
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    // Lowercase hex MD5 digest; empty when MD5 is unavailable
    public String md5(String string) {
        String result = "";
        try {
            // The input is turned into bytes with the platform default charset.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
            StringBuffer hex = new StringBuffer();
            for (byte aHash : hash) {
                // Each byte is masked to 0..255 and ORed with 0x100 to force three hex digits,
                // then the last two are kept, so 0x0A becomes "10a" and then "0a".
                hex.append(Integer.toHexString(aHash & 0xFF | 0x100).substring(1, 3));
            }
            result = hex.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return result;
    }

    @Override
    public void onPreDestroy() {
        // Passing 0 removes the button's image drawable before the screen is destroyed.
        clearButton.setImageResource(0);
    }

    /**
     * A null shippingInfo opens the screen for a new address, since initData then starts a blank
     * one; isFirst marks the user's first address.
     */
    public static void start(Activity activity, ShippingInfo shippingInfo, boolean isFirst, int requestCode) {
        Intent intent = new Intent(activity, EditConsigneeActivity.class);
        intent.putExtra("extra_shippingInfo", shippingInfo);
        intent.putExtra("extra_first_add", isFirst);
        activity.startActivityForResult(intent, requestCode);
    }
}
