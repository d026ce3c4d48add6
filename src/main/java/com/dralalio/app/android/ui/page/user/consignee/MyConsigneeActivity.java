/*
 * Lists the user's shipping addresses and, when started for a result, returns the one the user
 * picks. onCreate asks AddressController for the list, with LoadAddressesCallback handling the
 * reply, and refreshList pushes shippingList into the adapter. Rows open EditConsigneeActivity
 * under request code 23, and each handled result from it reloads the list. On back,
 * onBackIntercepted packs the selected address, or a no-address flag, into the result.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.controller.AddressController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyConsigneeActivity extends BaseActivity {
    ConsigneeAdapter adapter;
    /**
     * Null until something assigns it; refreshList hands it to the adapter and onBackIntercepted
     * reads the selection from it.
     */
    List<ShippingInfo> shippingList;

    ShippingInfo selectedInfo;
    private ListView listView;
    private View addButton;
    private AddressController addressController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consignee);
        initViews();
        addressController = new AddressController(this);
        addressController.getAddressList(createAddressCallback());
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.consignee_list);
        addButton = findViewById(R.id.consignee_add);
        adapter = new ConsigneeAdapter(this, new ArrayList<ShippingInfo>());
        Intent intent = getIntent();
        selectedInfo = intent.getParcelableExtra("extra_address");
        // Selection stays on unless the caller passes hasItemCanSelect, which then decides it,
        // defaulting to true.
        if (intent.hasExtra("hasItemCanSelect")) {
            adapter.selectable = getIntent().getBooleanExtra("hasItemCanSelect", true);
        }
        listView.setAdapter(adapter);
        addButton.setOnClickListener(new AddConsigneeClickListener(this));
    }

    /**
     * Pushes shippingList into the adapter and redraws. The adapter's notifyDataSetChanged already
     * updates the add button, so it is updated twice with the same list.
     */
    void refreshList() {
        adapter.setItems(shippingList);
        adapter.notifyDataSetChanged();
        updateAddButton(shippingList);
    }

    /**
     * Hides the add button once there are 10 or more addresses, e.g. 10 hides it and 9 shows it; a
     * null list counts as none.
     */
    public void updateAddButton(List<ShippingInfo> list) {
        if (list == null) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            if (list.size() >= 10) {
                addButton.setVisibility(View.GONE);
            } else {
                addButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private JsonResponseHandler createAddressCallback() {
        return new LoadAddressesCallback(this);
    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }

    @Override
    public boolean onBackIntercepted() {
        Intent result = new Intent();
        // With no addresses the caller gets extra_no_shippingInfo. Otherwise extra_shippingInfo
        // holds the selected row's item, or null when selectedPosition is -1.
        if (shippingList == null || shippingList.isEmpty()) {
            result.putExtra("extra_no_shippingInfo", true);
        } else {
            ConsigneeAdapter adapter = (ConsigneeAdapter) listView.getAdapter();
            ShippingInfo shippingInfo = null;
            if (adapter.selectedPosition != -1) {
                shippingInfo = shippingList.get(adapter.selectedPosition);
            }
            result.putExtra("extra_shippingInfo", shippingInfo);
        }
        // The result code is RESULT_OK on every path, so callers tell the cases apart by the
        // extras.
        setResult(Activity.RESULT_OK, result);
        return super.onBackIntercepted();
    }

    /**
     * Passes the current address as extra_address; start opens the same screen without expecting a
     * result.
     */
    public static void startForResult(Activity activity, ShippingInfo currentShippingInfo, int requestCode) {
        Intent intent = new Intent(activity, MyConsigneeActivity.class);
        intent.putExtra("extra_address", currentShippingInfo);
        activity.startActivityForResult(intent, requestCode);

    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyConsigneeActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called only for successful results. A result is acted on only when data, its
        // extra_shippingInfo and shippingList are all present.
        if (resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 23:
                    if (data != null) {
                        ShippingInfo info = data.getParcelableExtra("extra_shippingInfo");
                        int action = data.getIntExtra("extra_action", 0);
                        if (info != null && shippingList != null) {
                            // Each of actions 1, 2 and 3 reloads the list through
                            // AddressController; action 1 also clears the selection index first,
                            // and any other value does nothing.
                            switch (action) {
                                case 1:
                                    adapter.selectedPosition = -1;
                                    addressController.getAddressList(createAddressCallback());
                                    break;
                                case 2:
                                    if (shippingList.contains(info)) {
                                        addressController.getAddressList(createAddressCallback());
                                    } else {
                                        addressController.getAddressList(createAddressCallback());
                                    }
                                    break;
                                case 3:
                                    addressController.getAddressList(createAddressCallback());
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
    }
}
