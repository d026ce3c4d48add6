/*
 * Shows a card with a background image and text for location, temperature, description and a
 * coloured tip, filled from a HomeSuitTomorrowModel. Coordinates stored by applyLocation are sent
 * through RecommendController.previewLocation, and the requesting flag stops a new call while one
 * is marked in progress. The last bound data is kept in model. needsRefresh compares new data
 * against it and against lastUpdateTime to decide whether to rebind. stopLocationUpdates removes
 * whichever location listeners are set.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.RecommendController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitTomorrowModel;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

public class HomeSuitTopTomorrowLay extends FrameLayout {

    /**
     * The construction context cast to BaseActivity, so creating this view with any other context
     * throws ClassCastException.
     */
    BaseActivity activity;

    private FitImageView backgroundImage;
    private View contentView;
    private TextView temperatureText;
    private ShapeTextView tipText;
    private TextView descriptionText;
    private TextView locationText;

    private LocationManager locationManager;
    private LocationListener gpsListener;
    private LocationListener networkListener;

    /**
     * Both start at -1, so isLocationUnknown returns true until applyLocation stores a fix.
     */
    private double latitude = -1;
    private double longitude = -1;
    Handler handler = new HomeSuitTopHandler(this);

    boolean requesting;
    /**
     * Zero means no update time is recorded, which makes needsRefresh return true.
     */
    long lastUpdateTime;


    /**
     * Null until updateView is called with non-null data; after that it is always the latest
     * non-null data passed in.
     */
    HomeSuitTomorrowModel model;

    public HomeSuitTopTomorrowLay(Context context) {
        super(context);
        initViews(context);
    }

    public HomeSuitTopTomorrowLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeSuitTopTomorrowLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        activity = (BaseActivity) context;
        LayoutInflater.from(context).inflate(R.layout.layout_home_suit_tomorrow_top, this);
        backgroundImage = (FitImageView) findViewById(R.id.image);
        backgroundImage.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F), 750, 220);
        contentView = findViewById(R.id.content);
        temperatureText = (TextView) findViewById(R.id.temperature);
        tipText = (ShapeTextView) findViewById(R.id.tip);
        descriptionText = (TextView) findViewById(R.id.description);
        locationText = (TextView) findViewById(R.id.location);

        // With null data and no model, this shows the placeholder image and hides the text
        // content.
        updateView(null);
        setOnClickListener(new HomeSuitTomorrowClickListener(this));
    }

    /**
     * Does nothing when locationManager is null, and skips whichever listener is null.
     */
    final void stopLocationUpdates() {
        if (locationManager != null) {
            if (gpsListener != null) {
                locationManager.removeUpdates(gpsListener);
            }
            if (networkListener != null) {
                locationManager.removeUpdates(networkListener);
            }
        }
    }

    final void requestWeather() {
        // A call made while requesting is true returns without sending a new request.
        if (!requesting) {
            requesting = true;
            RecommendController.getInstance(AppContext.baseContext).previewLocation(latitude, longitude, "", new HomeSuitTomorrowLoadCallback(this));
        }
    }

    /**
     * data must be non-null once model is set, because its fields are read. Example: a model with
     * location "A" and new data with location "B" gives true, and so does a lastUpdateTime from
     * the previous day.
     */
    boolean needsRefresh(HomeSuitTomorrowModel data) {
        if (model == null) {
            return true;
        }
        // 当位置有更新
        // 当提示语言更新了
        // 当（每天都更新时）上次更新时间为空
        // 当前时间和更新时间不在同一天
        // 否则不做更新
        if ((!TextUtils.equals(model.location, data.location))
                || (!TextUtils.equals(model.tip, data.tip))
                || (lastUpdateTime == 0)
                || (!DateUtils.isSameDay(lastUpdateTime, System.currentTimeMillis()))) {
            return true;
        }
        return false;
    }

    final void updateView(HomeSuitTomorrowModel data) {
        // The placeholder path is taken only when there is no usable image and no earlier model.
        // Otherwise non-null data replaces model, even data without an image, and null data
        // rebinds the existing model.
        if (isImageEmpty(data) && model == null) {
            ImageLoadUtils.loadImageHolder("", backgroundImage, 600, R.drawable.home_image_holder);
            contentView.setVisibility(View.GONE);
        } else {
            if (data != null) {
                model = data;
            }

            contentView.setVisibility(View.VISIBLE);
            locationText.setText(model.location);
            temperatureText.setText(model.temperature);
            if (!TextUtils.isEmpty(model.description)) {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(model.description);
            } else {
                descriptionText.setVisibility(View.INVISIBLE);
            }

            if (TextUtils.isEmpty(model.tip)) {
                tipText.setVisibility(GONE);
            } else {
                tipText.setVisibility(View.VISIBLE);
                int color;
                try {
                    // Any exception, such as from a missing or malformed tipColor, falls back to
                    // the fixed default colour.
                    color = Color.parseColor(model.tipColor);
                } catch (Exception e) {
                    e.printStackTrace();
                    color = Color.parseColor("#3990e7");
                }

                tipText.setFillColor(color);
                tipText.setText(model.tip);
            }

            // The placeholder drawable is passed only when the model has no image; otherwise
            // defaultImage is null and the model's image is loaded.
            String image = "";
            Integer defaultImage = R.drawable.home_image_holder;
            if (model.image != null && !TextUtils.isEmpty(model.image.getImage())) {
                image = model.image.getImage();
                defaultImage = null;
            }
            ImageLoadUtils.loadImageHolder(image, backgroundImage, 600, defaultImage);
        }
    }

    private boolean isImageEmpty(HomeSuitTomorrowModel data) {
        return data == null || data.image == null || TextUtils.isEmpty(data.image.getImage());
    }

    /**
     * Unknown only when both values are zero or below. For example, (-1, -1) is unknown, while (0,
     * 10) and (31.2, 121.5) are known.
     */
    final boolean isLocationUnknown() {
        return longitude <= 0 && latitude <= 0;
    }

    /**
     * Keeps a fix from the location listeners for the next weather request.
     */
    final void applyLocation(Location location) {
        // location must be non-null. Both values are overwritten together, so a later
        // requestWeather sends this fix.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }
}
