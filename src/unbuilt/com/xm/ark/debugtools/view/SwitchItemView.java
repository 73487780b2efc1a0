/*
 * Shows one debug on/off item as a row with a title and a switch icon, and updates that item's
 * setting when the row is tapped. Construction inflates the layout, finds the child views and
 * installs the click listener. bind or bindSwitchItem must run before the first tap, because the
 * listener reads modelItem. Binding sets the title and the starting state from the item's setting.
 * Each accepted tap flips checked, swaps the icon and passes the new value to the setting's
 * onChangeValue.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCipher;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

public class SwitchItemView extends LinearLayout implements ModelItemBinder {

    /**
     * Kept from the constructor so the listener and the binding code can load drawables and show
     * the toast.
     */
    private Context context;

    private LinearLayout container;
    private TextView titleView;
    private ImageView switchIcon;

    /**
     * Local copy of the switch state. It starts from the setting's defaultValue at bind time and
     * flips on each accepted tap.
     */
    private boolean checked;
    private DebugModelItemSwitchFac.DebugModelItemSwitch modelItem;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    private void initViews() {
        // Inflates into this LinearLayout, so the ids below are looked up among the inflated
        // children.
        inflate(getContext(), R.layout.view_switch_item, this);
        container = findViewById(R.id.ll_switch);
        titleView = findViewById(R.id.tv_item_title);
        switchIcon = findViewById(R.id.iv_item_button);
    }

    private void initHook() {
    }

    private void setupClickListener() {
        container.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // When the setting refuses clicks, checked and the icon stay unchanged and only a
                // short toast appears.
                if (!modelItem.getIDebugModelItemSetting().canClick()) {
                    Toast.makeText(context, StringCipher.encode(""), Toast.LENGTH_SHORT).show();
                    // The refused click is still reported to the analytics helper before
                    // returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                checked = !checked;

                switchIcon.setImageDrawable(checked ? context.getResources().getDrawable(R.drawable.icon_switch_open)
                        : context.getResources().getDrawable(R.drawable.icon_switch_close));

                if (modelItem != null) {
                    // Hands the flipped value to the setting, so the stored value follows the
                    // icon.
                    modelItem.getIDebugModelItemSetting().onChangeValue(getContext(), checked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
            }
        });
    }

    @Override
    public void bind(DebugModelItem data) {
        // Casts without checking, so data must be a DebugModelItemSwitch.
        bindSwitchItem((DebugModelItemSwitchFac.DebugModelItemSwitch) data);
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public void bindSwitchItem(DebugModelItemSwitchFac.DebugModelItemSwitch switchItem) {
        this.modelItem = switchItem;
        titleView.setText(switchItem.getIDebugModelItemSetting().showTitle());
        // Resets checked on every bind, so a reused view shows the new item's default instead of
        // an earlier toggle.
        checked = switchItem.getIDebugModelItemSetting().defaultValue();

        switchIcon.setImageDrawable(checked ? context.getResources().getDrawable(R.drawable.icon_switch_open) :
                context.getResources().getDrawable(R.drawable.icon_switch_close));
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. initViews must run before setupClickListener, because the
     * listener is attached to container, which initViews assigns.
     */
    public SwitchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initHook();
        setupClickListener();
    }
}
