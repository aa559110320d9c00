/*
 * Draws numbered cleaning-order bubbles for rooms on top of the sweeping-robot map view that hosts
 * it. setCleanConfigData stores a CleanConfig and records its selected room ids. It also moves the
 * entries for those rooms to the end of their list, so they are drawn last and sit on top.
 * transform maps each entry's origin point through the map's view matrix into that entry's
 * transformed point, and onDraw places bubbles at those transformed points. Drawn positions
 * therefore come from the latest transform call, and drawing happens only while the config type is
 * "order". clearData drops the config and the selections.
 */
package com.videogo.sweepingrobot.mapv3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.entity.CleanConfig;
import com.videogo.sweepingrobot.entity.Config;
import com.videogo.sweepingrobot.entity.FriendlyOrder;
import com.videogo.sweepingrobot.utils.LogUtil;
import com.videogo.sweepingrobot.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ConfigBubbleView extends View {
  public static final String TYPE_CONFIG = "config";
  public static final String TYPE_ORDER = "order";
  private static final String TAG = "ConfigBubbleView";
  private static final int UNSET_ORDER = Short.MAX_VALUE;
  /**
   * Paints and sizes for both bubble kinds are filled once by init from the constructor; pixel
   * values follow the display density.
   */
  private final Paint configTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint configTextBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint orderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Rect orderBackgroundRect = new Rect();
  private int configTextBgRadius;
  private Drawable configBackgroundNormal;
  private Drawable configBackgroundSelected;
  /**
   * Scratch buffer shared by every transformPoint call, so transformPoint overwrites it each time.
   */
  private final float[] srcPoint = new float[2];
  private final int selectedColor = Color.parseColor("#DE5C0E");
  private final int normalColor = Color.parseColor("#648FFC");
  /**
   * Room ids from the config's selected list; they pick the highlighted drawable and the text
   * color, and they decide which entries move to the end of the list.
   */
  private final Set<Integer> selections = new HashSet<>();
  /**
   * Assigned on attach; the cast throws ClassCastException when the parent is any other view type.
   */
  private YSSweepingRobotV3Map parent;
  private CleanConfig cleanConfig;
  /**
   * True only while the current config's type equals TYPE_ORDER; onDraw draws nothing otherwise.
   */
  private boolean onlyDrawOrder;
  private int orderTextOffset;
  private int leftOffset;
  private int configBackgroundWidth;
  private int configBackgroundHeight;
  private int itemWidth;
  private int itemHeight;
  private int itemPaddingH;
  private int itemPaddingV;
  /**
   * 背景中点相对于坐标点的上移高度
   */
  private int backgroundBottomOffset;
  private Drawable orderBackgroundNormal;
  private Drawable orderBackgroundSelected;
  private int orderBackgroundWidth;
  private int orderBackgroundHeight;

  public ConfigBubbleView(@NonNull Context context) {
    super(context);
    init();
  }

  /**
   * Centers the square bubble horizontally on the transformed point and raises it by
   * backgroundBottomOffset. At density 1 with the point at (100,200), left = 100 - 12 = 88 and top
   * = 200 - 12 - 18 = 170, giving the rect (88,170,112,194).
   */
  private void drawOrderConfig(Canvas canvas, FriendlyOrder it) {
    // 绘制背景
    boolean isHighlight = selections.contains(it.getRoomId());
    int left = (int) (it.getTransformedPoint().x - orderBackgroundWidth * 0.5f);
    int top = (int) (it.getTransformedPoint().y - orderBackgroundHeight * 0.5f - backgroundBottomOffset);
    orderBackgroundRect.set(left, top, left + orderBackgroundWidth, top + orderBackgroundHeight);
    Drawable bg = isHighlight ? orderBackgroundSelected : orderBackgroundNormal;
    bg.setBounds(orderBackgroundRect);
    bg.draw(canvas);
    // 绘制文字，只能是数字
    String text = Integer.toString(it.getOrder());
    float textWidth = orderTextPaint.measureText(text);
    // Subtracts half the measured width so the number is centered in the rect whatever its digit
    // count.
    float x = orderBackgroundRect.centerX() - textWidth * 0.5f;
    // ViewUtils.getBaseLineY turns a vertical center, raised here by orderTextOffset, into the
    // baseline that drawText needs.
    float y = ViewUtils.INSTANCE.getBaseLineY(orderTextPaint, orderBackgroundRect.centerY() - orderTextOffset);
    orderTextPaint.setColor(isHighlight ? selectedColor : normalColor);
    canvas.drawText(text, x, y, orderTextPaint);
  }

  private void init() {
    Resources r = getResources();
    // 初始化清扫模式的配置
    configBackgroundNormal = r.getDrawable(R.drawable.module_sweep_icon_clean_config_bubble);
    configBackgroundSelected = r.getDrawable(R.drawable.module_sweep_icon_clean_config_bubble_sel);
    configTextBgPaint.setColor(normalColor);
    configTextBgPaint.setStyle(Paint.Style.STROKE);
    int strokeWidth = r.getDimensionPixelSize(R.dimen.dp0_5);
    configTextBgPaint.setStrokeWidth(strokeWidth);
    int textSize = r.getDimensionPixelSize(R.dimen.dp11);
    configTextPaint.setTextSize(textSize);
    configTextPaint.setColor(normalColor);
    leftOffset = r.getDimensionPixelSize(R.dimen.dp4);
    itemWidth = r.getDimensionPixelSize(R.dimen.dp16);
    itemHeight = itemWidth;
    itemPaddingH = r.getDimensionPixelSize(R.dimen.dp3);
    itemPaddingV = r.getDimensionPixelSize(R.dimen.dp2);
    configTextBgRadius = r.getDimensionPixelSize(R.dimen.dp7);
    configBackgroundWidth = r.getDimensionPixelSize(R.dimen.dp80);
    configBackgroundHeight = r.getDimensionPixelSize(R.dimen.dp24);
    backgroundBottomOffset = r.getDimensionPixelSize(R.dimen.dp18);

    // 初始化清扫顺序的配置
    orderTextPaint.setColor(normalColor);
    textSize = r.getDimensionPixelSize(R.dimen.dp14);
    orderTextPaint.setTextSize(textSize);
    orderBackgroundNormal = r.getDrawable(R.drawable.module_sweep_icon_clean_config_orderbg);
    orderBackgroundSelected = r.getDrawable(R.drawable.module_sweep_icon_clean_config_orderbg_sel);
    orderBackgroundWidth = r.getDimensionPixelSize(R.dimen.dp24);
    orderBackgroundHeight = orderBackgroundWidth;
    orderTextOffset = r.getDimensionPixelSize(R.dimen.dp2);
  }

  /**
   * Copies the source into the shared buffer, maps it in place and writes the result into
   * outPoint. The caller passes each entry's own transformed point, so that object is updated
   * directly.
   */
  private void transformPoint(Matrix matrix, PointF srcPoint, PointF outPoint) {
    this.srcPoint[0] = srcPoint.x;
    this.srcPoint[1] = srcPoint.y;
    matrix.mapPoints(this.srcPoint);
    outPoint.set(this.srcPoint[0], this.srcPoint[1]);
  }

  /**
   * 清除相关数据
   */
  @MainThread
  public void clearData() {
    LogUtil.debugLog(TAG, "clearData()");
    cleanConfig = null;
    onlyDrawOrder = false;
    // Clearing selections here means a later config without a selected list starts with no
    // highlights.
    selections.clear();
    invalidate();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    parent = (YSSweepingRobotV3Map) getParent();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // With no config nothing is drawn, which is how clearData and a null setCleanConfigData hide
    // every bubble.
    if (cleanConfig == null) {
      return;
    }

    if (onlyDrawOrder) {
      List<FriendlyOrder> orders = cleanConfig.getFriendlyOrder();
      for (FriendlyOrder it : orders) {
        drawOrderConfig(canvas, it);
      }
    }
  }

  /**
   * 设置/更新最新的清扫设置面板
   * @param cleanConfig 最新的清扫设置面板
   */
  @MainThread
  public void setCleanConfigData(@Nullable CleanConfig cleanConfig) {
    LogUtil.debugLog(TAG, "setCleanConfigData()");
    this.cleanConfig = cleanConfig;

    if (cleanConfig != null) {
      // Calling equals on the constant means a null type simply yields false, giving config mode.
      onlyDrawOrder = TYPE_ORDER.equals(cleanConfig.getType());
      selections.clear();
      List<Integer> selected = cleanConfig.getSelected();
      // A null selected list leaves no room highlighted.
      if (selected != null) {
        selections.addAll(selected);
      }
      if (onlyDrawOrder) {
        // 选中区域移到列表末尾，后绘制时显示在上层
        List<FriendlyOrder> friendlyOrderList = cleanConfig.getFriendlyOrder();
        List<FriendlyOrder> orders = new ArrayList<>();
        for (Integer it : selections) {
          for (Iterator<FriendlyOrder> iterator = friendlyOrderList.iterator(); iterator.hasNext();) {
            FriendlyOrder order = iterator.next();
            if (order.getRoomId() == it) {
              orders.add(order);
              iterator.remove();
              break;
            }
          }
        }
        friendlyOrderList.addAll(orders);
      } else {
        // 选中区域移到列表末尾
        List<Config> configList = this.cleanConfig.getConfig();
        if (configList != null) {
          List<Config> configArrayList = new ArrayList<>();
          for (Integer selection : selections) {
            for (Iterator<Config> iterator = configList.iterator(); iterator.hasNext();) {
              Config config = iterator.next();
              if (selection == config.getRoomID()) {
                configArrayList.add(config);
                iterator.remove();
                break;
              }
            }
          }
          configList.addAll(configArrayList);
        }
      }
    }
    // Runs even for a null config, so the bubbles that were shown disappear at once.
    invalidate();
  }

  /**
   * 对清扫区域编号、清扫设置面板等气泡型UI控件进行原始坐标转换，以适应map控件的缩放/平移/旋转
   * @param matrix map控件的viewMatrix
   */
  @MainThread
  public void transform(@NonNull Matrix matrix) {
    if (cleanConfig == null) {
      return;
    }
    // Only the list matching the current mode is mapped. After switching modes, the other list's
    // transformed points stay stale until transform runs again.
    if (onlyDrawOrder) {
      List<FriendlyOrder> orders = cleanConfig.getFriendlyOrder();
      for (FriendlyOrder it : orders) {
        transformPoint(matrix, it.getOriginPoint(), it.getTransformedPoint());
      }
    } else {
      List<Config> configs = cleanConfig.getConfig();
      if (configs != null) {
        for (Config it : configs) {
          transformPoint(matrix, it.getOriginPoint(), it.getTransformedPoint());
        }
      }
    }
    invalidate();
  }
}
