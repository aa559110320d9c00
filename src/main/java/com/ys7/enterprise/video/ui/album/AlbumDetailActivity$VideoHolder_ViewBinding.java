/*
 * Attaches a VideoHolder to the views of one album page. The constructor looks up each view by id
 * under the given root view and stores it in the matching holder field, and unbind clears those
 * fields again. The holder must be bound before its fields are used, and each binding can be
 * unbound only once.
 */
package com.ys7.enterprise.video.ui.album;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.WaterMarkView;
import com.ys7.enterprise.monitor.R;

public class AlbumDetailActivity$VideoHolder_ViewBinding implements Unbinder {
  private AlbumDetailActivity.VideoHolder target;

  @UiThread
  public AlbumDetailActivity$VideoHolder_ViewBinding(AlbumDetailActivity.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view found is not of the given type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.ibPlay = Utils.findRequiredViewAsType(source, R.id.ibPlay, "field 'ibPlay'", ImageButton.class);
    target.llControlBar = Utils.findRequiredViewAsType(source, R.id.llControlBar, "field 'llControlBar'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    // flVideo is the only field stored as a plain View, with no type check.
    target.flVideo = Utils.findRequiredView(source, R.id.flVideo, "field 'flVideo'");
    target.ivCoverVideo = Utils.findRequiredViewAsType(source, R.id.ivCoverVideo, "field 'ivCoverVideo'", ImageView.class);
    // The layout id waterView fills the field named waterMarkView, so the two names differ here.
    target.waterMarkView = Utils.findRequiredViewAsType(source, R.id.waterView, "field 'waterMarkView'", WaterMarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailActivity.VideoHolder target = this.target;
    // A second call finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the page's views.
    target.ivCover = null;
    target.ibPlay = null;
    target.llControlBar = null;
    target.seekBar = null;
    target.surfaceView = null;
    target.tvEndTime = null;
    target.tvStartTime = null;
    target.flVideo = null;
    target.ivCoverVideo = null;
    target.waterMarkView = null;
  }
}
