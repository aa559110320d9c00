package com.ys7.enterprise.account.ui;

import com.ys7.enterprise.account.ui.adapter.HttpAddress;
import com.ys7.enterprise.account.ui.widget.AddPlatformAddressDialog;

/**
 * Adds the address typed in the dialog to the list of the switch screen.
 */
class SwitchPlatformToolActivity$1$1 implements AddPlatformAddressDialog.OnAddListener {
  final SwitchPlatformToolActivity$1 listener;

  SwitchPlatformToolActivity$1$1(SwitchPlatformToolActivity$1 listener) {
    this.listener = listener;
  }

  @Override
  public void onAdd(String url) {
    SwitchPlatformToolActivity activity = listener.activity;
    activity.urlList.add(url);
    HttpAddress address = new HttpAddress();
    address.setUrl(url);
    address.setSelected(false);
    activity.addressList.add(address);
    activity.adapter.setData(activity.addressList);
    activity.adapter.notifyDataSetChanged();
  }
}
