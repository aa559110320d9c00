/*
 * Hosts a layered robot-cleaner map: a base map view plus overlay views for rooms, names,
 * obstacles, path, robot, charger, walls, zones, doors, lifts and gates, stacked as full-size
 * children of this FrameLayout. setDrawConfigBean creates the layer views in sorted order.
 * setMapData decodes and rotates the map grid on a worker thread, caches it, feeds AlgorithmToolV2
 * under algoLock, and then refreshes every layer. Region, path, temp-area and clean-config data
 * are only processed once mIsMapProcessed is true. Pan and zoom come from BaseMapView through
 * TransformListener, which copies the matrix into mMatrix and every layer. Edits made in the layer
 * chosen by setUiLayerType are sent to React Native through RnSweepRobotEventEmitter.
 */
package com.videogo.sweepingrobot.mapv3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;
import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.entity.Area;
import com.videogo.sweepingrobot.entity.AutoDoor;
import com.videogo.sweepingrobot.entity.BuildRegionInfo;
import com.videogo.sweepingrobot.entity.CleanConfig;
import com.videogo.sweepingrobot.entity.Config;
import com.videogo.sweepingrobot.entity.CurrentPosition;
import com.videogo.sweepingrobot.entity.CustomRegion;
import com.videogo.sweepingrobot.entity.FriendlyOrder;
import com.videogo.sweepingrobot.entity.Gate;
import com.videogo.sweepingrobot.entity.Lift;
import com.videogo.sweepingrobot.entity.MapData;
import com.videogo.sweepingrobot.entity.MapSquare;
import com.videogo.sweepingrobot.entity.PassageRegion;
import com.videogo.sweepingrobot.entity.PathDataBean;
import com.videogo.sweepingrobot.entity.RegionDataBean;
import com.videogo.sweepingrobot.entity.RegionName;
import com.videogo.sweepingrobot.entity.RoomData;
import com.videogo.sweepingrobot.entity.SwpTempArea;
import com.videogo.sweepingrobot.entity.TempRegionData;
import com.videogo.sweepingrobot.entity.VirtualWall;
import com.videogo.sweepingrobot.rn.RnSweepRobotEventEmitter;
import com.videogo.sweepingrobot.utils.DecimalUtils;
import com.videogo.sweepingrobot.utils.DrawConfigUtils;
import com.videogo.sweepingrobot.utils.ExtensionsKt;
import com.videogo.sweepingrobot.utils.GsonConverter;
import com.videogo.sweepingrobot.utils.LogUtil;
import com.videogo.sweepingrobot.utils.MapDataCache;
import com.videogo.sweepingrobot.utils.MapDataCacheManager;
import com.videogo.sweepingrobot.utils.MapDataDecodeUtil;
import com.videogo.sweepingrobot.utils.MapRotateUtils;
import com.videogo.sweepingrobot.utils.RegionDataCache;
import com.videogo.sweepingrobot.utils.RxTimerUtils;
import com.videogo.sweepingrobot.utils.SweepRobotUtils;
import com.videogo.sweepingrobot.utils.ThreadManager2;
import com.videogo.sweepingrobot.utils.ThreadScheduler;
import com.videogo.sweepingrobot.utils.ViewUtils;
import com.videogo.sweeplib.AlgorithmToolV2;
import com.videogo.sweeplib.CrossLineStruct;
import com.videogo.sweeplib.CustomResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;

/**
 * getPointerEvents returns NONE, so touch input reaches the map only through the handleMotion*
 * methods, which forward to baseMapView. All coordinate helpers also delegate to baseMapView, so
 * most public methods need the Map draw element to have been added first.
 */
public class YSSweepingRobotV3Map extends FrameLayout implements ReactPointerEventsView {

    /**
     * Besides tagging logs, this string is the key passed to ThreadManager2.getSinglePool. Every
     * algorithm call made from edit callbacks and drag lines therefore goes to the pool looked up
     * under this one name.
     */
    public static final String TAG = "YSSweepingRobotV3Map";

    /*
     * 地图类型
     */
    public static final String MAP_TYPE_MAIN = "main";
    /**
     * mMapType holds one of these values. EDIT puts regionView in edit mode and gives obstacle
     * draw mode 2. MAIN makes forbidden edits report regions and walls together, enables the pan
     * spring-back timer, and blocks room taps when there is no selection limit and the name mode
     * is plain text.
     */
    public static final String MAP_TYPE_EDIT = "edit";

    /*
     * 框选禁区类型
     */
    public static final String ADD_FORBIDDEN_SWEEP = "sweep";
    /**
     * Compared against EditableRectView.getStatusIconType in getForbiddenRegionCount, so the
     * per-type limit counts only boxes whose status type matches exactly. The switch in
     * addForbidden picks the limit toast from these values.
     */
    public static final String ADD_FORBIDDEN_MOP = "mop";
    public static final String ADD_FORBIDDEN_SWEEP_MOP = "sweepMop";

    /*
     * 禁区虚拟墙类型
     */
    public static final String ADD_FORBIDDEN_LINE = "line";
    /**
     * addForbidden treats only ADD_FORBIDDEN_LINE as a virtual wall request. Any other string is
     * passed on as a forbidden-box status type.
     */
    public static final String ADD_FORBIDDEN_TIME = "time";

    /*
     * 时间段分隔符
     */
    private static final String TIME_PERIOD_SEPARATOR = "-";

    /*
     * 建自定义区域类型
     */
    public static final String ADD_REGION_RECT = "rect";
    /**
     * addEditableCustomRegionView compares against the literal "circle", which equals
     * ADD_REGION_CIRCLE. Every other type string, including "rect", produces a rectangular box.
     */
    public static final String ADD_REGION_CIRCLE = "circle";

    /*
     * UI图层类型
     */
    public static final String UI_LAYER_NONE = "none"; // 什么都没有
    /**
     * setUiLayerType switches on these values to build edit views. hideUiLayerView switches on the
     * previous value still held in mUiLayerType to tear them down, so the string stored there must
     * match one of these constants exactly.
     */
    public static final String UI_LAYER_REGION_CLEAN = "regionClean"; // 指定区域清扫
    public static final String UI_LAYER_REGION_MOVE = "move"; // 移动
    public static final String UI_LAYER_SEPARATE = "separate"; // 合并和拆分
    public static final String UI_LAYER_REGION_BUILD = "regionBuild"; // 自定义区域
    public static final String UI_LAYER_CONTINUE_BUILD_MAP = "continueBuildMap"; // 续建地图
    public static final String UI_LAYER_FORBID_REGION = "forbiddenRegion"; // 禁区
    public static final String UI_LAYER_FORBID_LINE = "forbiddenLine"; // 禁区虚拟墙
    public static final String UI_LAYER_FORBID_REGION_AND_LINE = "forbiddenRegionAndLine"; // 禁区和禁区虚拟墙
    public static final String UI_LAYER_PASSAGE_REGION = "passageRegion"; // 通道虚拟区域
    public static final String UI_LAYER_AUTO_DOOR = "autoDoor"; // 自动门
    public static final String UI_LAYER_LIFT = "lift"; // 电梯
    public static final String UI_LAYER_GATE = "gate"; // 闸机门
    public static final String UI_LAYER_CLOUD_MARK = "cloudMark"; // 云标注

    /*
     * 房间名称显示模式：0-文字，1-文字白底框
     */
    public static final int REGION_NAME_MODE_NAME = 0;
    /**
     * In onClick, when mRegionNameMode equals REGION_NAME_MODE_NAME on the main map with no
     * selection limit, the tap is ignored. Any other mode, including the initial -1, lets room
     * selection proceed.
     */
    public static final int REGION_NAME_MODE_BOX = 1;

    /*
     * 地图篦子和实物尺寸比，即一个篦子对应0.15m
     */
    public static final float REAL_SIZE_RATIO = 0.15f;
    /**
     * One metre is the smallest edit size. computeMinEditSize turns it into pixels as 1.0 / 0.15 ≈
     * 6.67 grid cells × mapScale × viewScale. With mapScale 3 and viewScale 1 the minimum is 20
     * px. REAL_SIZE_RATIO also turns cell counts into metres, for example 20 cells × 0.15 = 3.0 m.
     */
    private static final float MIN_EDIT_SIZE = 1.0f;

    /*
     * 编辑框最大限制
     */
    private static final int MAX_FORBIDDEN_REGION_COUNT = 60;
    /**
     * Each limit is checked before adding one more element. The passage, door, lift, gate and
     * build-point checks count the attrs inside their edit view, and are skipped while that view
     * is still null. The forbidden limit is per status type. The region limit counts every rect
     * edit box. The wall limit counts every line edit box.
     */
    private static final int MAX_PASSAGE_REGION_COUNT = 30;
    private static final int MAX_VIRTUAL_WALL_COUNT = 60;
    private static final int MAX_AUTO_DOOR_COUNT = 60;
    private static final int MAX_LIFT_COUNT = 50;
    private static final int MAX_GATE_COUNT = 50;
    private static final int MAX_REGION_COUNT = 30;
    private static final int MAX_BUILD_POINT_COUNT = 10;

    /*
     * 地图缩放率缓存的作用域
     */
    private static final int SCALE_RATIO_CACHE_TYPE_NONE = 0; // 关闭缓存
    /**
     * These values pick how the map-scale change listener writes to the static sMapScaleCache.
     * NONE never writes. SOMETIMES writes only when the key has no entry, so the first scale
     * sticks. ALWAYS overwrites on every change. The key combines device serial, map id and
     * rotation.
     */
    private static final int SCALE_RATIO_CACHE_TYPE_SOMETIMES = 1; // 缓存首次
    private static final int SCALE_RATIO_CACHE_TYPE_ALWAYS = 2; // 缓存最近

    /*
     * 房间颜色
     */
    private static final String[] REGION_COLORS = new String[]{
            "#9595F4", "#B7CEFF", "#A8B7FF", "#8EC1FF", "#8EABFF"
    };

    /*
     * 地图缩放率缓存
     */
    private static final HashMap<String, Float> sMapScaleCache = new HashMap<>();

    /*
     * 地图View
     */
    public BaseMapView baseMapView; // 地图
    /**
     * The layer views stay null until setDrawConfigBean meets the matching draw element. Most code
     * null-checks them. regionView, roomNameView, robotIconView, obstacleView, liftIconView and
     * gateView are dereferenced directly in several paths, which therefore require those layers to
     * exist.
     */
    private RobotIconView robotIconView; // 机器人
    private PileIconView pileIconView; // 充电桩
    private RegionView regionView; // 房间色块
    private RoomNameView roomNameView; // 房间名称
    private ObstacleView obstacleView; // 障碍物
    private PathView pathView; // 清扫路线
    private VirtualWallView virtualWallView; // 虚拟墙
    private ForbiddenRegionView forbiddenRegionView; // 禁区
    private CustomRegionView customRegionView; // 自定义区域
    private TempSweepView tempSweepView; // 临时编辑区域
    private ConfigBubbleView configBubbleView; // 清扫配置气泡
    private BsAutoDoorView autoDoorView; // 自动门
    private BsPassageRegionView passageRegionView; // 通道虚拟区域
    private BsGateView gateView; // 闸机门
    private BsLiftIconView liftIconView; // 电梯
    /**
     * dragLineView exists only while the separate layer is shown. displayMoveTargetView follows
     * the target position in the path data. interactMoveTargetView is created for the move layer
     * and placed where the user taps.
     */
    private DragLineView dragLineView; // 拆分线
    private MoveTargetView displayMoveTargetView; // 移动目标点（外部控制的）
    private MoveTargetView interactMoveTargetView; // 移动目标点（用户点击的）

    /*
     * 编辑框View
     */
    private BsEditQuadrangleView passageRegionEditView; // 通道虚拟区域
    /**
     * The edit overlays are created on first add. Later adds append attrs to the same view.
     * hideUiLayerView removes each one and sets it back to null when its layer is left.
     */
    private BsEditLineView autoDoorEditView; // 自动门
    private BsEditLocationView buildPointEditView;  // 续建地图
    private BsEditIconView liftEditView; // 电梯
    private BsEditIconView gateEditView; // 闸机门

    /*
     * 输入框View
     */
    private EditText inputEditText; // 编辑闸机门ID

    /*
     * 地图相关数据
     */
    private TransformListener mTransformListener; // 地图变换监听
    private CleanConfig mCleanConfig; // 清扫配置
    /**
     * mRegionDataBean is the rotated copy of originRegionData. It is written on the rotate thread
     * pool in processRegionData and read on the main and algorithm threads, hence volatile.
     */
    private volatile RegionDataBean mRegionDataBean; // 房间数据
    /**
     * mMapData is assigned only at the end of setMapData's background work, after its points were
     * rotated and the algorithm was fed. Until then it is null or the previous map.
     */
    private MapData mMapData;
    /**
     * mPathDataBean is rebuilt from originPathData on the rotate thread in processPathData.
     * setPathData(null) clears it directly on the main thread.
     */
    private volatile PathDataBean mPathDataBean;
    private MapStyle mMapStyle; // 地图样式
    private String mMapType = MAP_TYPE_MAIN; // 地图类型

    /*
     * 房间操作相关参数
     */
    private int mMaxSelectableRoom = 0; // 房间可选择数量的限制（0-无限制，>0-具体限制）
    /**
     * While true, onClick returns before any room selection. addRegion sets it from whether a
     * clean config was given. Closing a clean-area box sets it to whether any rect edit boxes
     * remain. hideUiLayerView resets it to false.
     */
    private boolean mIsShowRegionClean; // 指定区域清扫是否显示编辑框
    /**
     * mSelectedRegionIds holds the ids highlighted in roomNameView. It differs from
     * mSelectedRoomIds, which comes from temp region data and drives the masks in regionView and
     * roomNameView.
     */
    private final Set<Integer> mSelectedRegionIds = new HashSet<>(); // 多选模式下选中的房间ID集合
    private final java.util.Map<Integer, Integer> mIdOrderMap = new HashMap<>(); // 房间ID对应的序号
    private boolean mTranslateEnable = true;
    private boolean mScaleEnable = true;
    /**
     * Starts at NONE, so no scale is cached until setScaleType picks SOMETIMES (1) or ALWAYS (2).
     */
    private int mScaleType = SCALE_RATIO_CACHE_TYPE_NONE; // 地图缩放率缓存的作用域（由 sMapScaleCache 管理）
    /**
     * When false, handleCustomRegionClickEvent returns false at once, so the tap falls through to
     * the algorithm room lookup.
     */
    private boolean mBuildRegionCanSelect = true;
    /**
     * When true, adding or removing a room in multi-select runs the canBeMerged checks. The merge
     * flag sent with onSelectRegion is mSelectRoomAdjacent && roomsCanBeMerged.
     */
    private boolean mSelectRoomAdjacent = false;
    private int mRegionNameMode = -1; // 房间名称显示模式

    /*
     * 重新布局
     */
    private final Runnable requestLayoutRunnable = () -> {
        // Re-measures with the current size as EXACTLY specs and lays out again at the current
        // bounds, so children added after the last layout pass get their full-size bounds.
        // requestLayout posts this after every call.
        int width = getWidth();
        int height = getHeight();
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(getLeft(), getTop(), getRight(), getBottom());
    };

    /*
     * 线程锁
     */
    private final Object algoLock = new Object();

    /*
     * 地图数据
     */
    private final ArrayList<MapSquare> mBaseMapPoints = new ArrayList<>(); // 普通区域
    /**
     * The three grid lists are cleared and refilled inside setMapData's background task from the
     * decoder or from MapDataCache. refreshObstacleView chooses mShortObstaclePoints or
     * mObstaclePoints depending on whether border and room data exist. callAlgoMapData sends both
     * obstacle lists to the algorithm.
     */
    private final ArrayList<MapSquare> mObstaclePoints = new ArrayList<>(); // 长期障碍区域
    private final ArrayList<MapSquare> mShortObstaclePoints = new ArrayList<>(); // 寄存障碍区域
    private final ArrayList<RegionName> mRegionNameList = new ArrayList<>(); // 房间名称
    private final List<SwpTempArea> mTempAreaList = new ArrayList<>(); // 临时编辑区域
    private final Set<Integer> mSelectedRoomIds = new HashSet<>(); // 不清扫区域
    /**
     * Initial colours per grid type key are set in initTypeToColorMap. addBaseMapView may replace
     * key 0 with the map element's unexploredColor and key 2 with its passColor. getTypeColorMap
     * exposes the same array.
     */
    private final SparseIntArray mTypeToColorMap = new SparseIntArray(); // 地图类型对应的颜色
    /**
     * Centres are kept relative to the map origin, like algorithm grid indices. Every conversion
     * to view coordinates first adds mMapData.getX()/getY() back.
     */
    private final java.util.Map<Integer, Point> mRegionIdToCenterMap = new HashMap<>(); // 房间或自定义区域的中心点坐标
    /**
     * Filled by callAlgoRegionData or from the region cache. processRegionData copies these
     * colours back onto the rotated Room objects.
     */
    private final java.util.Map<Integer, String> mRegionIdToColorMap = new HashMap<>(); // 房间对应的颜色

    /*
     * 绘制配置相关
     */
    private DrawConfig mDrawConfig = DrawConfigUtils.createDefaultDrawConfig(); // 绘制配置
    /**
     * Kept so that a robot or charger view created later by setDrawConfigBean receives the icon
     * chosen earlier through setRobotIcon/setPileIcon.
     */
    private String mRobotIcon = UI_LAYER_NONE; // 机器人图标枚举
    private String mPileIcon = UI_LAYER_NONE; // 充电桩图标枚举
    /**
     * Holds the previous layer while setUiLayerType runs. hideUiLayerView relies on it to know
     * which edit views to remove before the new value is stored at the end.
     */
    private String mUiLayerType = UI_LAYER_NONE; // UI图层类型

    /*
     * 禁区View集合
     */
    private final List<EditableRectView> editableRectViews = new ArrayList<>();
    private final List<EditableLineView> editableLineViews = new ArrayList<>();

    /*
     * 云服务返回的是原始坐标，需要进行旋转处理
     */
    private boolean mIsRotatedMap = false;
    /**
     * When true, processRegionData first clears all region-related layer data, because the
     * rotation changed and the old rotated shapes no longer match.
     */
    private volatile AlgorithmToolV2 mAlgorithmToolV2;
    /**
     * mAlgorithmToolV2 is created in the constructor and set to null by destroyAlgoTool. Every
     * call takes algoLock and re-checks for null.
     */
    private volatile boolean mIsSetSegValueFinished;
    /**
     * Set true after callAlgoRegionData registers room segments. Until then, custom-region error
     * messages are blanked in the finish callback so they do not report outside-map errors against
     * an empty segmentation.
     */
    private volatile boolean mIsCalledAlgoRegion; // 是否主动调用算法接口
    /**
     * The origin* fields keep the device-frame data as received. Every rotation for display starts
     * again from them, so repeated refreshes never rotate an already rotated copy.
     */
    private RegionDataBean originRegionData; // 原始房间和虚拟墙等数据
    private MapData originMapData; // 原始地图数据
    private PathDataBean originPathData; // 原始路线数据
    private TempRegionData originTempRegionData; // 临时编辑区域

    /*
     * 自定义区域框选操作时的已有区域计数
     */
    private int mShowEditableCount;

    /*
     * Transformer
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Holds the map, region and path subscriptions. Removing one of the handles below from this
     * composite disposes it, so a new request cancels the pending one of the same kind.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable mapDataDispose;
    private Disposable regionDataDispose;
    private Disposable pathDataDispose;
    /**
     * Set false when new map data arrives and true only after decode, rotation and algorithm
     * setup. setRegionData, setPathData, setTempRegionData and setCleanConfigData store their data
     * but process it only when this is true; later processing runs from refreshAllViews.
     */
    private volatile boolean mIsMapProcessed = false;
    /**
     * Holds the 30 s spring-back timer from onTransformStop. It is cancelled on the next transform
     * stop and on detach.
     */
    private RxTimerUtils mRxTimerUtils;

    /**
     * The algorithm client is created here on the calling thread and destroyed when the view is
     * detached.
     */
    public YSSweepingRobotV3Map(@NonNull Context context) {
        super(context);
        LogUtil.debugLog(TAG, "construct " + hashCode());
        initTypeToColorMap();
        initAlgoTool();
    }

    /**
     * Only resultCode -1 produces a message, picked by whether the box is a clean area. A null
     * result or any other code yields an empty string, which callers treat as valid.
     */
    private String acquireCustomRegionError(CustomResult customResult, boolean isClean) {
        String errorMessage = "";
        if (customResult != null && customResult.resultCode == -1) {
            Resources resource = getResources();
            errorMessage = isClean ? resource.getString(R.string.toast_clean_area_cant_outside_map) : resource.getString(R.string.toast_area_cant_outside_map);
        }
        return errorMessage;
    }

    /**
     * Maps setFbdValue codes: -1 means outside the map, 1 too near the charger, 2 containing the
     * charger. 0 or any other code returns an empty string.
     */
    private String acquireForbiddenRegionError(int result) {
        Resources resources = getResources();
        String errorMessage = "";
        if (result == -1) {
            errorMessage = resources.getString(R.string.toast_forbid_area_cant_outside_map);
        } else if (result == 1) {
            errorMessage = resources.getString(R.string.toast_forbid_area_cant_near_charger);
        } else if (result == 2) {
            errorMessage = resources.getString(R.string.toast_forbid_area_cant_contain_charger);
        }
        return errorMessage;
    }

    /**
     * 添加自动门视图
     */
    private void addAutoDoorView(BaseElement autoDoorElement) {
        if (autoDoorView == null) {
            BsAutoDoorView newAutoDoorView = new BsAutoDoorView(getContext());
            newAutoDoorView.setId(View.generateViewId());
            addView(newAutoDoorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mRegionDataBean != null) {
                newAutoDoorView.setData(mRegionDataBean.getAutoDoor());
            }
            autoDoorView = newAutoDoorView;
        }

        if (UI_LAYER_NONE.equals(autoDoorElement.getDisplay())) {
            autoDoorView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加底图视图
     */
    private void addBaseMapView(BaseElement baseMapElement) {
        // Colour overrides are applied before the view exists, so the first setData already uses
        // the element's unexplored and pass colours.
        Map map = (Map) baseMapElement;

        String unexploredColor = map.getUnexploredColor();
        if (!TextUtils.isEmpty(unexploredColor)) {
            mTypeToColorMap.put(0, SweepRobotUtils.parseColorCompat(unexploredColor));
        }

        String passColor = map.getPassColor();
        if (!TextUtils.isEmpty(passColor)) {
            mTypeToColorMap.put(2, SweepRobotUtils.parseColorCompat(passColor));
        }

        if (baseMapView == null) {
            BaseMapView newBaseMapView = new BaseMapView(getContext());
            newBaseMapView.setId(View.generateViewId());
            mTransformListener = new TransformListener();
            newBaseMapView.setOnTransformListener(mTransformListener);
            newBaseMapView.setOnMapScaleChangedListener((scale, preMapScale) -> {
                // On every scale change, all rotated data is rebuilt through refreshAllViews.
                // Minimum sizes of live edit boxes and lines are also recomputed, because
                // computeMinEditSize depends on mapScale.
                refreshAllViews();

                for (EditableRectView editableRectView : editableRectViews) {
                    editableRectView.setMinSize(computeMinEditSize());
                }

                for (EditableLineView editableLineView : editableLineViews) {
                    editableLineView.setMinWidth(computeMinEditSize());
                }

                // 缓存缩放率：1-仅缓存首次；2-缓存最近一次
                String key = mapScaleCacheKey();
                if (mScaleType == SCALE_RATIO_CACHE_TYPE_ALWAYS) {
                    sMapScaleCache.put(key, scale);
                } else if (mScaleType == SCALE_RATIO_CACHE_TYPE_SOMETIMES) {
                    if (sMapScaleCache.get(key) == null) {
                        sMapScaleCache.put(key, scale);
                    }
                }

                // fixScale is the factor passed to icons and labels. With a cached scale it is
                // current / cached: cached 2.0 and new scale 3.0 give 1.5. Without a cache entry
                // it is preMapScale. If preMapScale differs from 1.0 it always wins, so 0.8 stays
                // 0.8.
                Float lastScale = sMapScaleCache.get(key);
                float fixScale;
                if (lastScale != null) {
                    fixScale = scale / lastScale;
                } else {
                    fixScale = preMapScale;
                }
                if (!DecimalUtils.floatEquals(preMapScale, 1.0f)) {
                    fixScale = preMapScale;
                }

                localLog("onMapScaleChanged scale " + scale + ", sub " + preMapScale + ", value " + lastScale);
                if (robotIconView != null) {
                    robotIconView.setPreIconScale(fixScale);
                }
                if (pileIconView != null) {
                    pileIconView.setPreIconScale(fixScale);
                }
                if (roomNameView != null) {
                    roomNameView.setPreScale(fixScale);
                }
            });
            addView(newBaseMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // mMapData may still be null here if the draw config arrives before the map.
            // setMapData later calls setData again with decoded points.
            newBaseMapView.setData(mMapData, mBaseMapPoints);
            if (mMapStyle != null) {
                newBaseMapView.setMapStyle(mMapStyle);
            }
            baseMapView = newBaseMapView;
        }

        baseMapView.setBgColor(unexploredColor);
        if (UI_LAYER_NONE.equals(map.getDisplay())) {
            baseMapView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加绘制编辑点视图
     */
    private void addBuildPointEditView() {
        // Each call appends one new location attr to the single build-point edit view. On every
        // move the point is checked against the map border or room regions, the message is
        // attached to that point, and all points are emitted together with the first error
        // message.
        if (buildPointEditView == null) {
            BsEditLocationView newBuildPointEditView = new BsEditLocationView(getContext());
            newBuildPointEditView.setId(View.generateViewId());
            newBuildPointEditView.setMinSize(computeMinEditSize());
            newBuildPointEditView.setMaxSize(computeMaxEditSize());
            newBuildPointEditView.setOnChangeListener((bsEditLocationView, bsLocationEditAttrs) -> {
                localLog("location changed " + bsLocationEditAttrs);

                if (bsLocationEditAttrs != null) {
                    String message = checkEditPointValid(bsLocationEditAttrs.getPx(), bsLocationEditAttrs.getPy(), R.string.toast_build_point_cant_outside_map);
                    bsLocationEditAttrs.setMessage(message);
                }

                RnSweepRobotEventEmitter.INSTANCE.onChangeBuildPoint(YSSweepingRobotV3Map.this, bsEditLocationView.buildRnData(YSSweepingRobotV3Map.this), bsEditLocationView.retrieveErrorMessage());
                return Unit.INSTANCE;
            });
            addView(newBuildPointEditView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            buildPointEditView = newBuildPointEditView;
        }

        buildPointEditView.addLocationEditAttrs(new BsLocationEditAttrs());
    }

    /**
     * 添加配置气泡视图
     */
    private void addCleanConfigView(BaseElement cleanConfigElement) {
        // The bubble view gets mCleanConfig as held now. Its points are only computed later by
        // processCleanConfigPoint during region refresh or setCleanConfigData.
        LogUtil.debugLog(TAG, "addCleanConfigView");
        if (configBubbleView == null) {
            ConfigBubbleView newConfigBubbleView = new ConfigBubbleView(getContext());
            newConfigBubbleView.setId(View.generateViewId());
            addView(newConfigBubbleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            newConfigBubbleView.setCleanConfigData(mCleanConfig);
            configBubbleView = newConfigBubbleView;
        }

        if (UI_LAYER_NONE.equals(cleanConfigElement.getDisplay())) {
            configBubbleView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加自定义区域视图
     */
    private void addCustomRegionView(BaseElement buildRegionElement) {
        // Filled from rotated custom regions if region data already exists.
        // refreshRegionRelatedView refills it later, except while the build-region layer is
        // active.
        if (customRegionView == null) {
            CustomRegionView newCustomRegionView = new CustomRegionView(getContext());
            newCustomRegionView.setId(View.generateViewId());
            addView(newCustomRegionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mRegionDataBean != null) {
                newCustomRegionView.setData(mRegionDataBean.getCustomRegion());
            }
            customRegionView = newCustomRegionView;
        }

        if (UI_LAYER_NONE.equals(buildRegionElement.getDisplay())) {
            customRegionView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加可编辑区域：指定区域清扫、续建自定义区域
     *
     * @param areaType  "circle" 为圆形，其他为矩形
     * @param id        区域ID，0 时使用View ID
     * @param astConfig 清扫区域属性
     */
    @SuppressLint("CheckResult")
    private void addEditableCustomRegionView(String areaType, int id, Config astConfig) {
        LogUtil.debugLog(TAG, "addEditableCustomRegionView() type " + areaType + ", cleanConfig " + astConfig);

        // Each box gets its own view, added on top of all earlier children and registered in
        // editableRectViews. The clean-area and build variants differ only in colours and in how
        // errors are worded.
        EditableRectView editableRectView = new EditableRectView(getContext());
        int viewId = View.generateViewId();
        editableRectView.setId(viewId);
        // An id of 0 means a new box, and the generated view id becomes its UId. Loaded custom
        // regions keep their own ids, which are negative; buildTempRegionList reports
        // Math.min(uid, 0), so a new box (positive view id) is sent as 0.
        editableRectView.setUId(id == 0 ? viewId : id);
        final boolean isCircle = "circle".equals(areaType);
        editableRectView.setRound(isCircle);

        // 绘制区域边界框
        final boolean isRegionClean = astConfig != null;
        int strokeColor;
        int fillColor;
        if (isRegionClean) {
            strokeColor = Color.parseColor("#FFDE5C0E");
            fillColor = Color.parseColor("#E6FFCA72");
        } else {
            strokeColor = Color.parseColor("#FF00FFE7");
            fillColor = Color.parseColor("#7333EAEB");
        }
        editableRectView.setStrokeColor(strokeColor);
        editableRectView.setEditableStrokeColor(strokeColor);
        editableRectView.setFillColor(fillColor);
        editableRectView.setEditableFillColor(fillColor);
        editableRectView.setCloseIconResId(R.drawable.module_sweep_robot_icon_edit_view_close2);

        // 以屏幕宽度的1/3为编辑框初始大小
        float initialSize = computeInitialEditSize();
        editableRectView.setInitialSize(initialSize);
        editableRectView.setMinSize(computeMinEditSize());
        // The offset grows with the number of existing boxes, so consecutive new boxes are not
        // created exactly on top of each other.
        editableRectView.setViewOffset(editableRectViews.size());
        editableRectView.setOnEditableRectViewClickListener(new OnEditableViewClickListener() {

            @Override
            public void onClickClose(View view) {
                // Removes the box from the list and its label from roomNameView.
                // mIsShowRegionClean is then recomputed from whether any rect boxes remain, which
                // decides whether room taps are blocked.
                EditableRectView editableRectView = (EditableRectView) view;
                editableRectViews.remove(editableRectView);
                roomNameView.removeData(editableRectView.getUId(), editableRectView.getName());
                mIsShowRegionClean = !editableRectViews.isEmpty();
            }

            @Override
            public void onClickOther(View view) {
                disableRectEditView(view);
            }
        });
        editableRectView.setOnEditChangedListener((editableView, editableRect, finished) -> {
            EditableRectView rectView = (EditableRectView) editableView;
            // 删除编辑框，等待算法计算后更新剩下的编辑框
            if (editableRect == null) {
                ThreadManager2.getSinglePool(TAG).getThreadPool().execute(() -> {
                    // 删除已存区域
                    synchronized (algoLock) {
                        if (mAlgorithmToolV2 != null) {
                            mAlgorithmToolV2.deleteCustomValue(rectView.getUId());
                        }
                    }

                    // 循环地更新已存区域
                    RectF mapRect = new RectF();
                    for (int i = editableRectViews.size() - 1; i >= 0; i--) {
                        EditableRectView itemView = editableRectViews.get(i);
                        RectF editableRect1 = itemView.getEditableRect();
                        // View-to-grid pipeline: invert mMatrix to unscaled view coordinates,
                        // convert to map coordinates, then subtract the map origin. Example with
                        // origin (100, 190) and a box from (110, 200) to (130, 220): a circle
                        // becomes centre (20, 20), radius 10; a rectangle becomes (10, 10, 30,
                        // 30).
                        SweepRobotUtils.invertAndMapRect(editableRect1, mapRect, mMatrix);
                        float mapLeft = getViewToMapX(mapRect.left);
                        float mapTop = getViewToMapY(mapRect.top);
                        float mapRight = getViewToMapX(mapRect.right);
                        float mapBottom = getViewToMapY(mapRect.bottom);

                        CustomResult customResult = null;
                        int uId = itemView.getUId();

                        synchronized (algoLock) {
                            if (mAlgorithmToolV2 != null) {
                                mAlgorithmToolV2.deleteCustomValue(uId);
                                int mapX = mMapData.getX();
                                int mapY = mMapData.getY();
                                if (itemView.isRound()) {
                                    customResult = mAlgorithmToolV2.setRoundCustomValue(uId, (int) ((mapLeft + mapRight) * 0.5f - mapX), (int) ((mapTop + mapBottom) * 0.5f - mapY), (int) ((mapRight - mapLeft) * 0.5f));
                                } else {
                                    customResult = mAlgorithmToolV2.setRectCustomValue(uId, (int) mapLeft - mapX, (int) mapTop - mapY, (int) mapRight - mapX, (int) mapBottom - mapY);
                                }
                            }
                        }

                        String errorMsg = acquireCustomRegionError(customResult, isRegionClean);
                        itemView.setMessage(errorMsg);
                        if (!TextUtils.isEmpty(errorMsg)) {
                            post(() -> ViewUtils.INSTANCE.showShortToast(getContext(), errorMsg));
                            break;
                        }
                    }

                    // 向 rn 端发送数据
                    post(() -> {
                        List<SwpTempArea> tempRegionList = buildTempRegionList();
                        RnSweepRobotEventEmitter.INSTANCE.onBuildRegion(YSSweepingRobotV3Map.this, tempRegionList, retrieveEditableRectMessage());
                        makeRoomDataCacheExpired();
                    });
                });
                return;
            }

            // 设置编辑框的实物尺寸
            RectF mapRect = new RectF();
            SweepRobotUtils.invertAndMapRect(editableRect, mapRect, mMatrix);
            float mapLeft = getViewToMapX(mapRect.left);
            float mapTop = getViewToMapY(mapRect.top);
            float mapRight = getViewToMapX(mapRect.right);
            float mapBottom = getViewToMapY(mapRect.bottom);
            double widthInM = DecimalUtils.round((mapRight - mapLeft) * REAL_SIZE_RATIO, 1);
            double heightInM = DecimalUtils.round((mapBottom - mapTop) * REAL_SIZE_RATIO, 1);
            rectView.setSizeText(String.format(Locale.getDefault(), "%.1fm×%.1fm", (float) widthInM, (float) heightInM));

            // 松手时调用算法更新区域
            int uId = rectView.getUId();
            // The name label follows the box on every drag step. It receives the unscaled view
            // centre and the on-screen centre.
            roomNameView.updateDataPosition(uId, rectView.getName(), new PointF(mapRect.centerX(), mapRect.centerY()), new PointF(editableRect.centerX(), editableRect.centerY()));
            if (finished) {
                // Only a finished drag re-registers the box in the algorithm. Intermediate moves
                // update just text and label. The old registration is deleted first, so the id
                // never has two shapes at once.
                Single<CustomResult> algoResultSingle = Single.create(algoEmitter -> {
                    CustomResult customResult;
                    synchronized (algoLock) {
                        if (mAlgorithmToolV2 != null) {
                            mAlgorithmToolV2.deleteCustomValue(uId);
                            int mapX = mMapData.getX();
                            int mapY = mMapData.getY();
                            if (isCircle) {
                                customResult = mAlgorithmToolV2.setRoundCustomValue(uId, (int) ((mapLeft + mapRight) * 0.5f - mapX), (int) ((mapTop + mapBottom) * 0.5f - mapY), (int) ((mapRight - mapLeft) * 0.5f));
                            } else {
                                customResult = mAlgorithmToolV2.setRectCustomValue(uId, (int) mapLeft - mapX, (int) mapTop - mapY, (int) mapRight - mapX, (int) mapBottom - mapY);
                            }
                        } else {
                            customResult = new CustomResult();
                        }
                    }
                    LogUtil.debugLog(TAG, "setRectCustomValue() result " + customResult.resultCode);
                    algoEmitter.onSuccess(customResult);
                });
                algoResultSingle.subscribeOn(Schedulers.from(ThreadManager2.getSinglePool(TAG).getThreadPool())).observeOn(AndroidSchedulers.mainThread()).subscribe(customResult -> {
                    // Swallows the callbacks triggered while loaded regions are being placed (see
                    // mShowEditableCount). Otherwise the message is blanked until room segments
                    // exist, set on the box, and everything is emitted with the first box error.
                    if (mShowEditableCount > 0) {
                        mShowEditableCount--;
                        return;
                    }
                    String message = acquireCustomRegionError(customResult, isRegionClean);
                    if (!mIsSetSegValueFinished) {
                        message = "";
                    }
                    rectView.setMessage(message);
                    if (!TextUtils.isEmpty(message)) {
                        ViewUtils.INSTANCE.showShortToast(getContext(), message);
                    }
                    List<SwpTempArea> swpTempAreaList = buildTempRegionList();
                    RnSweepRobotEventEmitter.INSTANCE.onBuildRegion(YSSweepingRobotV3Map.this, swpTempAreaList, retrieveEditableRectMessage());
                    makeRoomDataCacheExpired();
                }, e -> LogUtil.warnLog(TAG, "setRoundCustomValue error", e));
            }
        });
        // Turns off editing on all existing boxes before the new one is added, so only the newest
        // box starts editable.
        disableRectEditView(null);
        editableRectViews.add(editableRectView);
        addView(editableRectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 添加可编辑线段视图：虚拟墙
     *
     * @param id 线ID
     */
    @SuppressLint("CheckResult")
    private void addEditableLineView(int id) {
        // New walls get id -1 from addForbidden; loaded walls keep their ids. Unlike rect boxes,
        // walls are not checked by the algorithm here, and finishing a drag only emits data.
        EditableLineView editableLineView = new EditableLineView(getContext());
        editableLineView.setId(View.generateViewId());
        editableLineView.setUId(id);
        final float initialSize = computeInitialEditSize();
        editableLineView.setInitialWidth(initialSize);
        editableLineView.setMinWidth(computeMinEditSize());
        editableLineView.setMaxWidth(computeMaxEditSize());
        editableLineView.setViewOffset(editableLineViews.size());
        editableLineView.setOnEditChangedListener((editableView, newLine, isFinish) -> {
            // A null line means the wall was deleted. Its message is cleared and the remaining
            // walls (plus regions on the main map) are emitted.
            if (newLine == null) {
                ((EditableLineView) editableView).setMessage("");
                // 清除编辑框后提示计算后的禁区和虚拟墙
                emitForbiddenLineData();
                return;
            }

            // 设置实物长度
            float[] pts = new float[4];
            pts[0] = newLine.startX;
            pts[1] = newLine.startY;
            pts[2] = newLine.stopX;
            pts[3] = newLine.stopY;
            // Length in metres from the grid distance. Example: dx 16 cells and dy 12 cells give
            // 2.4 m and 1.8 m, sqrt(5.76 + 3.24) = 3.0, shown as "3.0m".
            SweepRobotUtils.invertAndMapPoints(pts, mMatrix);
            float mapX1 = getViewToMapX(pts[0]);
            float mapY1 = getViewToMapY(pts[1]);
            float mapX2 = getViewToMapX(pts[2]);
            float mapY2 = getViewToMapY(pts[3]);
            double lengthInM = DecimalUtils.round(Math.sqrt(Math.pow((mapX2 - mapX1) * REAL_SIZE_RATIO, 2) + Math.pow((mapY2 - mapY1) * REAL_SIZE_RATIO, 2)), 1);
            String sizeText = String.format(Locale.getDefault(), "%.1fm", (float) lengthInM);
            ((EditableLineView) editableView).setSizeText(sizeText);

            if (isFinish) {
                if (mShowEditableCount > 0) {
                    mShowEditableCount--;
                }
                // 编辑窗口初始化之后提示计算后的虚拟墙
                else {
                    emitForbiddenLineData();
                }
            }
        });
        editableLineView.setOnEditableViewClickListener(new OnEditableViewClickListener() {

            @Override
            public void onClickClose(View view) {
                // Only drops the line from the list, so builders stop reporting it.
                editableLineViews.remove(view);
            }

            @Override
            public void onClickOther(View view) {
                disableLineEditView(view);
            }
        });
        disableLineEditView(null);
        editableLineViews.add(editableLineView);
        addView(editableLineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 添加可编辑禁区矩形
     *
     * @param id             矩形ID
     * @param forbiddenState 禁区类型描述，"sweep|mop|sweepMop"=扫地、拖地、扫拖禁区
     */
    @SuppressLint("CheckResult")
    private void addEditableRectView(int id, String forbiddenState) {
        // Forbidden boxes share editableRectViews with region boxes. The status type string
        // (sweep, mop, sweepMop) is stored on the view and later counted per type and copied into
        // each emitted region.
        EditableRectView editableRectView = new EditableRectView(getContext());
        editableRectView.setId(View.generateViewId());
        editableRectView.setUId(id);
        editableRectView.setStatusIconType(forbiddenState);

        final int strokeColor = Color.parseColor("#FFD90008");
        editableRectView.setStrokeColor(strokeColor);
        editableRectView.setEditableStrokeColor(strokeColor);
        final int fillColor = Color.parseColor("#CCFB4848");
        editableRectView.setFillColor(fillColor);
        editableRectView.setEditableFillColor(fillColor);
        editableRectView.setCloseIconResId(R.drawable.module_sweep_robot_icon_edit_view_close1);

        // 以屏幕宽度的1/3为编辑框初始大小
        float initialSize = computeInitialEditSize();
        editableRectView.setInitialSize(initialSize);
        editableRectView.setMinSize(computeMinEditSize());
        editableRectView.setViewOffset(editableRectViews.size());
        editableRectView.setOnEditableRectViewClickListener(new OnEditableViewClickListener() {
            @Override
            public void onClickClose(View view) {
                editableRectViews.remove(view);
            }

            @Override
            public void onClickOther(View view) {
                disableRectEditView(view);
            }
        });
        // A null rect means the box was deleted. Its message is cleared and the remaining
        // forbidden data is emitted without asking the algorithm.
        editableRectView.setOnEditChangedListener((editableView, editableRect, isFinish) -> {
            if (editableRect == null) {
                ((EditableRectView) editableView).setMessage("");
                // 清除编辑框后提示计算后的禁区和虚拟墙
                emitForbiddenRegionData();
                return;
            }

            // 设置编辑框的实物尺寸
            RectF mapRect = new RectF();
            SweepRobotUtils.invertAndMapRect(editableRect, mapRect, mMatrix);
            float mapX1 = getViewToMapX(mapRect.left);
            float mapY1 = getViewToMapY(mapRect.top);
            float mapX2 = getViewToMapX(mapRect.right);
            float mapY2 = getViewToMapY(mapRect.bottom);
            double widthInM = DecimalUtils.round((mapX2 - mapX1) * REAL_SIZE_RATIO, 1);
            double heightInM = DecimalUtils.round((mapY2 - mapY1) * REAL_SIZE_RATIO, 1);
            String sizeText = String.format(Locale.getDefault(), "%.1fm×%.1fm", (float) widthInM, (float) heightInM);
            ((EditableRectView) editableView).setSizeText(sizeText);

            // 松手时调用算法更新区域
            if (isFinish) {
                // On a finished drag the box is registered through setFbdValue in grid coordinates
                // using this callback's corner values. With no algorithm tool the result is -1,
                // which reads as outside the map.
                Single<Integer> algoResultSingle = Single.create(algoEmitter -> {
                    int result;
                    synchronized (algoLock) {
                        if (mAlgorithmToolV2 != null) {
                            int mapX = mMapData.getX();
                            int mapY = mMapData.getY();
                            result = mAlgorithmToolV2.setFbdValue(id, (int) mapX1 - mapX, (int) mapY1 - mapY, (int) mapX2 - mapX, (int) mapY2 - mapY);
                        } else {
                            result = -1;
                        }
                    }
                    algoEmitter.onSuccess(result);
                });
                algoResultSingle.subscribeOn(Schedulers.from(ThreadManager2.getSinglePool(TAG).getThreadPool())).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (mShowEditableCount > 0) {
                        mShowEditableCount--;
                        return;
                    }
                    // In the combined region-and-line layer, regions and walls are emitted
                    // together with an empty message, and no error toast or box message is set.
                    if (UI_LAYER_FORBID_REGION_AND_LINE.equals(mUiLayerType)) {
                        RnSweepRobotEventEmitter.INSTANCE.onForbiddenRegionAndLine(YSSweepingRobotV3Map.this, buildForbiddenRegionList(), buildVirtualWallList(), "");
                        return;
                    }

                    // 编辑窗口初始化之后提示计算后的禁区
                    String errorMsg = acquireForbiddenRegionError(result);
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ViewUtils.INSTANCE.showShortToast(getContext(), errorMsg);
                    }
                    ((EditableRectView) editableView).setMessage(errorMsg);
                    RnSweepRobotEventEmitter.INSTANCE.onForbiddenRegion(YSSweepingRobotV3Map.this, buildForbiddenRegionList(), retrieveEditableRectMessage());
                }, e -> LogUtil.warnLog(TAG, e));
            }
        });
        disableRectEditView(null);
        editableRectViews.add(editableRectView);
        addView(editableRectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 添加禁区视图
     */
    private void addForbiddenRegionView(BaseElement forbiddenRegionElement) {
        // Filled from rotated region data. refreshRegionRelatedView skips refilling it while the
        // forbidden-region layer edits the same data as boxes.
        if (forbiddenRegionView == null) {
            ForbiddenRegionView newForbiddenRegionView = new ForbiddenRegionView(getContext());
            newForbiddenRegionView.setId(View.generateViewId());
            addView(newForbiddenRegionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mRegionDataBean != null) {
                newForbiddenRegionView.setData(mRegionDataBean.getForbiddenRegion());
            }
            forbiddenRegionView = newForbiddenRegionView;
        }

        if (UI_LAYER_NONE.equals(forbiddenRegionElement.getDisplay())) {
            forbiddenRegionView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加闸机门编辑视图
     */
    private void addGateEditView(BsIconEditAttrs editAttrs) {
        // Created once with the gate biz type and the current view scale. Later calls only add
        // attrs and refresh the rotation angle.
        if (gateEditView == null) {
            BsEditIconView newGateEditView = new BsEditIconView(getContext());
            newGateEditView.setId(View.generateViewId());
            newGateEditView.setBizType(UI_LAYER_GATE);
            newGateEditView.setMinSize(computeMinEditSize());
            newGateEditView.setViewScale(getViewScale());
            newGateEditView.setOnChangeListener((bsEditIconView, bsIconEditAttrs) -> {
                localLog("gate changed " + bsIconEditAttrs);
                if (bsIconEditAttrs != null) {
                    // The footprint checked is (size + 30) × 0.01 map metres wide, centred on the
                    // icon. Example: size 90 gives 1.2, then 1.2 / 0.15 = 8 cells × mapScale 3 =
                    // 24 px, so a 24 px square must fit inside the map.
                    String errorMessage = checkEditPointRectValid(bsIconEditAttrs.getPx(), bsIconEditAttrs.getPy(), (bsIconEditAttrs.getSize() + 30f) * 0.01f, R.string.toast_gate_cant_outside_map);
                    bsIconEditAttrs.setMessage(errorMessage);
                }
                RnSweepRobotEventEmitter.INSTANCE.onChangeGate(YSSweepingRobotV3Map.this, bsEditIconView.buildGateRnData(), bsEditIconView.retrieveErrorMessage());
                return Unit.INSTANCE;
            });
            // Tapping the float rect opens a hidden numeric input whose text becomes the gate size
            // (see showEditText).
            newGateEditView.setOnClickFloatRect(bsIconEditAttrs -> {
                showEditText();
                return Unit.INSTANCE;
            });
            addView(newGateEditView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            gateEditView = newGateEditView;
        }

        gateEditView.setMapRotateDegree(getMapRotateDegree());
        gateEditView.addIconEditAttrs(editAttrs);
    }

    /**
     * 添加闸机/开关视图
     */
    private void addGateView(BaseElement gateLayerElement) {
        if (gateView == null) {
            BsGateView newGateView = new BsGateView(getContext());
            newGateView.setId(View.generateViewId());
            addView(newGateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mRegionDataBean != null) {
                newGateView.setData(mRegionDataBean.getGate(), getMapRotateDegree());
            }
            gateView = newGateView;
        }

        if (UI_LAYER_NONE.equals(gateLayerElement.getDisplay())) {
            gateView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加电梯视图
     */
    private void addLiftIconView(BaseElement liftLayerElement) {
        if (liftIconView == null) {
            BsLiftIconView newLiftIconView = new BsLiftIconView(getContext());
            newLiftIconView.setId(View.generateViewId());
            addView(newLiftIconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mRegionDataBean != null) {
                newLiftIconView.setData(mRegionDataBean.getLift(), getMapRotateDegree());
            }
            liftIconView = newLiftIconView;
        }

        if (UI_LAYER_NONE.equals(liftLayerElement.getDisplay())) {
            liftIconView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加障碍物视图
     */
    private void addObstacleView(BaseElement obstacleElement) {
        if (obstacleView == null) {
            // Data may have been decoded before this view existed, so it is filled right away
            // through the same mode rules as later refreshes.
            ObstacleView newObstacleView = new ObstacleView(getContext());
            newObstacleView.setId(View.generateViewId());
            addView(newObstacleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            obstacleView = newObstacleView;

            // 可能已经设置了障碍物数据，新建后进行刷新
            refreshObstacleView();
        }

        if (UI_LAYER_NONE.equals(obstacleElement.getDisplay())) {
            obstacleView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加通道虚拟区域编辑框视图
     */
    private void addPassageRegionEditView(BsQuadrangleEditAttrs bsQuadrangleEditAttrs) {
        if (passageRegionEditView == null) {
            BsEditQuadrangleView newPassageRegionEditView = new BsEditQuadrangleView(getContext());
            newPassageRegionEditView.setId(View.generateViewId());
            // Passage edits are emitted with an empty message; quadrangles are not validated
            // against the map here.
            newPassageRegionEditView.setOnChangeListener((bsEditQuadrangleView, bsQuadrangleEditAttrs1) -> {
                localLog("quadrangle changed " + bsQuadrangleEditAttrs1);
                RnSweepRobotEventEmitter.INSTANCE.onChangePassageRegion(YSSweepingRobotV3Map.this, bsEditQuadrangleView.buildRnData(YSSweepingRobotV3Map.this), "");
                return Unit.INSTANCE;
            });
            newPassageRegionEditView.setInitialSize(computeInitialEditSize());
            newPassageRegionEditView.setMinSize(computeMinEditSize());
            addView(newPassageRegionEditView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            passageRegionEditView = newPassageRegionEditView;
        }

        passageRegionEditView.addQuadrangleEditAttrs(bsQuadrangleEditAttrs);
    }

    /**
     * 添加通道虚拟区域视图
     */
    private void addPassageRegionView(BaseElement passageRegionElement) {
        if (passageRegionView == null) {
            BsPassageRegionView newPassageRegionView = new BsPassageRegionView(getContext());
            newPassageRegionView.setId(View.generateViewId());
            addView(newPassageRegionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            passageRegionView = newPassageRegionView;

            if (mRegionDataBean != null) {
                newPassageRegionView.setData(mRegionDataBean.getPassageRegion());
            }
        }

        if (UI_LAYER_NONE.equals(passageRegionElement.getDisplay())) {
            passageRegionView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加清扫路线视图
     */
    private void addPathView(BaseElement pathElement) {
        if (pathView == null) {
            PathView newPathView = new PathView(getContext());
            newPathView.setId(View.generateViewId());
            addView(newPathView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mPathDataBean != null) {
                newPathView.setData(mPathDataBean.getPointList());
            } else {
                newPathView.clearData();
            }
            pathView = newPathView;
        }
        // Style is reapplied on each call. A dashed value of true turns dashing on; false or null
        // leaves the current style unchanged.
        Path path = (Path) pathElement;

        Boolean dashed = path.isDashed();
        if (dashed != null && dashed) {
            pathView.setDashPath();
        }

        if (path.getWidth() != null) {
            pathView.setPathWidth(path.getWidth().floatValue());
        }

        String color = path.getColor();
        if (!TextUtils.isEmpty(color)) {
            pathView.setPathColor(color);
        }

        if (UI_LAYER_NONE.equals(pathElement.getDisplay())) {
            pathView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加充电桩视图
     */
    private void addPileIconView(BaseElement pileElement) {
        if (pileIconView == null) {
            PileIconView newPileIconView = new PileIconView(getContext());
            newPileIconView.setId(View.generateViewId());
            addView(newPileIconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            newPileIconView.setIcon(mPileIcon);
            if (mMapData != null) {
                newPileIconView.setPosition(mMapData.getChargerX(), mMapData.getChargerY());
            }
            pileIconView = newPileIconView;
        }

        if (UI_LAYER_NONE.equals(pileElement.getDisplay())) {
            pileIconView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加房间色块视图
     */
    private void addRegionView(BaseElement roomElement) {
        if (regionView == null) {
            RegionView newRegionView = new RegionView(getContext());
            newRegionView.setId(View.generateViewId());
            addView(newRegionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mRegionDataBean != null) {
                RoomData roomData = mRegionDataBean.getRoomData();
                if (roomData != null) {
                    List<com.videogo.sweepingrobot.entity.Room> roomList = roomData.getRoom();
                    // Rooms come from the rotated region data, so the colours set by the algorithm
                    // or the cache are already on each Room.
                    newRegionView.setData(roomList);
                } else {
                    newRegionView.clearData();
                }
            }
            // The selection set is mSelectedRoomIds from temp region data, the same set that masks
            // names in roomNameView.
            newRegionView.setSelections(mSelectedRoomIds);
            newRegionView.setIsEdit(MAP_TYPE_EDIT.equals(mMapType));
            regionView = newRegionView;
        }
        Room room = (Room) roomElement;

        Boolean nonCleanMaskEnable = room.getHideUncleanMask();
        if (nonCleanMaskEnable != null) {
            regionView.setHideUncleanMask(nonCleanMaskEnable);
        }

        if (UI_LAYER_NONE.equals(roomElement.getDisplay())) {
            regionView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加机器人视图
     */
    private void addRobotIconView(BaseElement robotElement) {
        if (robotIconView == null) {
            RobotIconView newRobotIconView = new RobotIconView(getContext());
            newRobotIconView.setId(View.generateViewId());
            addView(newRobotIconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            newRobotIconView.setIcon(mRobotIcon);
            if (mPathDataBean != null) {
                CurrentPosition currentPosition = mPathDataBean.getCurrentPosition();
                if (currentPosition != null) {
                    newRobotIconView.setPosition(currentPosition.getX(), currentPosition.getY(), currentPosition.getDegree());
                }
            }
            robotIconView = newRobotIconView;
        }

        if (UI_LAYER_NONE.equals(robotElement.getDisplay())) {
            robotIconView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加房间名称视图
     */
    private void addRoomNameView(BaseElement roomNameElement) {
        if (roomNameView == null) {
            RoomNameView newRoomNameView = new RoomNameView(getContext());
            newRoomNameView.setId(View.generateViewId());
            addView(newRoomNameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mRegionNameList.isEmpty()) {
                newRoomNameView.clearData();
            } else {
                newRoomNameView.setData(mRegionNameList);
                newRoomNameView.setRegionNameMode(mRegionNameMode);
            }
            newRoomNameView.setSelections(mSelectedRegionIds);
            newRoomNameView.setOrder(mIdOrderMap);
            newRoomNameView.setMasks(mSelectedRoomIds);
            // Tapping a name label records that room's id in the listener and replays the tap
            // through onClick, so a label tap selects a room even when the point lies outside its
            // segment.
            newRoomNameView.setOnClickRoomNameListener((regionName, x, y) -> {
                mTransformListener.roomIdByClick = regionName.getId();
                mTransformListener.onClick(x, y);
            });
            roomNameView = newRoomNameView;
        }

        if (UI_LAYER_NONE.equals(roomNameElement.getDisplay())) {
            roomNameView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加临时编辑视图
     */
    private void addTempSweepView(BaseElement tempRegionElement) {
        if (tempSweepView == null) {
            TempSweepView newTempSweepView = new TempSweepView(getContext());
            newTempSweepView.setId(View.generateViewId());
            addView(newTempSweepView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The view is given mTempAreaList itself. refreshTempSweepView rebuilds that list and
            // passes it to the view again.
            newTempSweepView.setData(mTempAreaList);
            tempSweepView = newTempSweepView;
        }

        if (UI_LAYER_NONE.equals(tempRegionElement.getDisplay())) {
            tempSweepView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加虚拟墙视图
     */
    private void addVirtualWallView(BaseElement forbiddenLineElement) {
        if (virtualWallView == null) {
            VirtualWallView newVirtualWallView = new VirtualWallView(getContext());
            newVirtualWallView.setId(View.generateViewId());
            addView(newVirtualWallView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mRegionDataBean != null) {
                newVirtualWallView.setData(mRegionDataBean.getVirtualWall());
            }
            virtualWallView = newVirtualWallView;
        }

        if (UI_LAYER_NONE.equals(forbiddenLineElement.getDisplay())) {
            virtualWallView.setVisibility(View.GONE);
        }
    }

    /**
     * 构建禁区数据
     */
    private List<com.videogo.sweepingrobot.entity.ForbiddenRegion> buildForbiddenRegionList() {
        // For each rect edit box: invert mMatrix, convert view to map, undo the display rotation
        // to get device-frame coordinates, then pass through ExtensionsKt.checkThenSet. Every rect
        // edit box is included whatever its kind, each keeping its UId and status type.
        List<com.videogo.sweepingrobot.entity.ForbiddenRegion> forbiddenRegionList = new ArrayList<>();
        RectF mapRect = new RectF();
        for (EditableRectView rectView : editableRectViews) {
            RectF rectF = rectView.getEditableRect();
            SweepRobotUtils.invertAndMapRect(rectF, mapRect, mMatrix);
            mapRect.set(getViewToMapX(mapRect.left), getViewToMapY(mapRect.top), getViewToMapX(mapRect.right), getViewToMapY(mapRect.bottom));
            MapRotateUtils.revertRectRotation(mMapData.getRotateDegree(), mMapData.getX(), mMapData.getY(), mMapData.getW(), mMapData.getH(), mapRect);
            ExtensionsKt.checkThenSet(mapRect, mapRect.left, mapRect.top, mapRect.right, mapRect.bottom);

            String statusIconType = rectView.getStatusIconType();
            com.videogo.sweepingrobot.entity.ForbiddenRegion forbiddenRegion = new com.videogo.sweepingrobot.entity.ForbiddenRegion(rectView.getUId(), statusIconType, mapRect.left, mapRect.top, mapRect.right, mapRect.bottom, "", "", null, null);
            forbiddenRegionList.add(forbiddenRegion);
        }
        return forbiddenRegionList;
    }

    /**
     * 构建临时区域数据
     */
    private List<SwpTempArea> buildTempRegionList() {
        List<SwpTempArea> swpTempAreaList = new ArrayList<>();
        RectF mapRect = new RectF();
        for (EditableRectView rectView : editableRectViews) {
            RectF rectF = rectView.getEditableRect();
            SweepRobotUtils.invertAndMapRect(rectF, mapRect, mMatrix);
            mapRect.set(getViewToMapX(mapRect.left), getViewToMapY(mapRect.top), getViewToMapX(mapRect.right), getViewToMapY(mapRect.bottom));
            MapRotateUtils.revertRectRotation(mMapData.getRotateDegree(), mMapData.getX(), mMapData.getY(), mMapData.getW(), mMapData.getH(), mapRect);
            ExtensionsKt.checkThenSet(mapRect, mapRect.left, mapRect.top, mapRect.right, mapRect.bottom);

            boolean isCircle = rectView.isRound();
            // Circle boxes send centre and radius with zeroed corners; rectangles send corners
            // with zeroed centre and radius. Example: a device rect (10, 10, 30, 30) as a circle
            // sends centre (20, 20), radius 10.
            Area tempArea = new Area(isCircle ? 0 : mapRect.left, isCircle ? 0 : mapRect.top, isCircle ? 0 : mapRect.right, isCircle ? 0 : mapRect.bottom, isCircle ? (mapRect.left + mapRect.right) * 0.5f : 0, isCircle ? (mapRect.top + mapRect.bottom) * 0.5f : 0, isCircle ? (mapRect.right - mapRect.left) * 0.5f : 0);
            BuildRegionInfo attrs = new BuildRegionInfo(rectView.getName(), Math.min(rectView.getUId(), 0));
            SwpTempArea swpTempArea = new SwpTempArea(tempArea, isCircle ? "circle" : "rectangle", 0, "", "", attrs);
            swpTempAreaList.add(swpTempArea);
        }
        return swpTempAreaList;
    }

    /**
     * 构建虚拟墙数据
     */
    private List<VirtualWall> buildVirtualWallList() {
        List<VirtualWall> virtualWallList = new ArrayList<>();
        float[] pts = new float[4];
        RectF mapRect = new RectF();
        for (EditableLineView lineView : editableLineViews) {
            // 将编辑框的像素线段坐标转换为地图坐标
            EditableLineView.Line newLine = lineView.getEditableLine();
            pts[0] = newLine.startX;
            pts[1] = newLine.startY;
            pts[2] = newLine.stopX;
            pts[3] = newLine.stopY;
            // The RectF here only carries two endpoints through the rotation revert. checkThenSet
            // is not applied, so start and end points keep their order.
            SweepRobotUtils.invertAndMapPoints(pts, mMatrix);
            mapRect.set(getViewToMapX(pts[0]), getViewToMapY(pts[1]), getViewToMapX(pts[2]), getViewToMapY(pts[3]));
            MapRotateUtils.revertRectRotation(mMapData.getRotateDegree(), mMapData.getX(), mMapData.getY(), mMapData.getW(), mMapData.getH(), mapRect);

            VirtualWall virtualWall = new VirtualWall(lineView.getUId(), mapRect.left, mapRect.top, mapRect.right, mapRect.bottom);
            virtualWallList.add(virtualWall);
        }
        return virtualWallList;
    }

    /**
     * 调用算法：自定义区域
     */
    private void callAlgoCustomRegionData() {
        // Requires both map and region data. The whole custom-value table in the algorithm is
        // cleared first, then each custom region is registered again in grid coordinates.
        if (mMapData == null || mRegionDataBean == null) {
            return;
        }
        long beginTime = SystemClock.elapsedRealtime();
        synchronized (algoLock) {
            if (mAlgorithmToolV2 == null) {
                return;
            }
            mAlgorithmToolV2.clearCustomValue();
            List<CustomRegion> customRegionList = mRegionDataBean.getCustomRegion();
            if (customRegionList == null) {
                return;
            }
            // 集合
            String key = regionDataCacheKey();
            // The cache map is shared through MapDataCacheManager under the region key. Centres
            // stored here let processRegionData skip the algorithm the next time the same map,
            // rotation and room version are shown.
            java.util.Map<Integer, RegionDataCache> cacheMap = MapDataCacheManager.INSTANCE.getRoomData(key);
            if (cacheMap == null) {
                cacheMap = new HashMap<>();
                MapDataCacheManager.INSTANCE.putRoomData(key, cacheMap);
            }

            for (CustomRegion customRegion : customRegionList) {
                // 设置区域
                boolean isRectangle = "rectangle".equals(customRegion.getAreaType());
                int id = customRegion.getID();
                Area area = customRegion.getArea();
                CustomResult customResult;
                int mapX = mMapData.getX();
                int mapY = mMapData.getY();
                if (isRectangle) {
                    int mapLeft = (int) area.getLtx();
                    int mapTop = (int) area.getLty();
                    int mapRight = (int) area.getRbx();
                    int mapBottom = (int) area.getRby();
                    mAlgorithmToolV2.deleteCustomValue(id);
                    customResult = mAlgorithmToolV2.setRectCustomValue(id, mapLeft - mapX, mapTop - mapY, mapRight - mapX, mapBottom - mapY);
                } else {
                    int radius = (int) area.getRadius();
                    int mapCenterX = (int) area.getX();
                    int mapCenterY = (int) area.getY();
                    mAlgorithmToolV2.deleteCustomValue(id);
                    customResult = mAlgorithmToolV2.setRoundCustomValue(id, mapCenterX - mapX, mapCenterY - mapY, radius);
                }
                // 更新房间中心点
                CustomResult.RoomCenter[] roomCenters = customResult.roomCenters;
                if (roomCenters != null) {
                    for (CustomResult.RoomCenter roomCenter : roomCenters) {
                        Point point = new Point(roomCenter.roomX, roomCenter.roomY);
                        mRegionIdToCenterMap.put((int) roomCenter.roomId, new Point(point.x, point.y));
                        RegionDataCache roomDataCache = cacheMap.get((int) roomCenter.roomId);
                        if (roomDataCache == null) {
                            roomDataCache = new RegionDataCache("", point);
                            cacheMap.put((int) roomCenter.roomId, roomDataCache);
                        } else {
                            roomDataCache.setCenter(point);
                        }
                    }
                }
            }
        }
        localLog("callAlgoCustomRegionData() cost " + (SystemClock.elapsedRealtime() - beginTime) + "ms");
    }

    /**
     * 调用算法：地图数据
     */
    private void callAlgoMapData(MapData mapData) {
        localLog("callAlgoMapData()");
        if (mapData == null) {
            return;
        }
        long beginTime = SystemClock.elapsedRealtime();
        synchronized (algoLock) {
            if (mAlgorithmToolV2 == null) {
                return;
            }
            // The algorithm bound is the map size in cells. Obstacle cells are sent as a flat int
            // array relative to the map origin; the count passed is half the array length, for
            // example 6 ints for 3 cells. The charger is sent relative to the origin as well.
            mAlgorithmToolV2.setBound(mapData.getW(), mapData.getH());
            List<Integer> bars = new ArrayList<>();
            if (!mObstaclePoints.isEmpty()) {
                bars.addAll(SweepRobotUtils.squareListToIntList(new ArrayList<>(mObstaclePoints), mapData.getX(), mapData.getY()));
            }
            if (!mShortObstaclePoints.isEmpty()) {
                bars.addAll(SweepRobotUtils.squareListToIntList(new ArrayList<>(mShortObstaclePoints), mapData.getX(), mapData.getY()));
            }
            if (!bars.isEmpty()) {
                int[] array = SweepRobotUtils.intObjListToPrimaryArray(bars);
                mAlgorithmToolV2.setBarValue(array.length / 2, array);
            }
            mAlgorithmToolV2.setCharger(mapData.getChargerX() - mapData.getX(), mapData.getChargerY() - mapData.getY());
        }
        localLog("callAlgoMapData() cost " + (SystemClock.elapsedRealtime() - beginTime) + "ms");
    }

    /**
     * 调用算法：所有区域
     */
    private void callAlgoRegion() {
        callAlgoRegionData();
        callAlgoCustomRegionData();
    }

    /**
     * 调用算法：房间数据
     */
    private void callAlgoRegionData() {
        // Requires map and room data. The room list is copied so later replacement of the list in
        // region data does not affect this loop.
        if (mMapData == null || mRegionDataBean == null) {
            return;
        }
        long beginTime = SystemClock.elapsedRealtime();
        synchronized (algoLock) {
            if (mAlgorithmToolV2 == null) {
                return;
            }
            RoomData roomData = mRegionDataBean.getRoomData();
            if (roomData == null) {
                return;
            }
            List<com.videogo.sweepingrobot.entity.Room> roomList = roomData.getRoom();
            if (roomList == null || roomList.isEmpty()) {
                return;
            }
            roomList = new ArrayList<>(roomList);
            // 集合
            String key = regionDataCacheKey();
            java.util.Map<Integer, RegionDataCache> cacheMap = MapDataCacheManager.INSTANCE.getRoomData(key);
            if (cacheMap == null) {
                cacheMap = new HashMap<>();
                MapDataCacheManager.INSTANCE.putRoomData(key, cacheMap);
            }
            // 设置区域
            for (com.videogo.sweepingrobot.entity.Room room : roomList) {
                List<PointF> rawPoints = room.getData();
                if (rawPoints == null || rawPoints.isEmpty()) {
                    continue;
                }
                int[] points = SweepRobotUtils.pointListToIntArray(rawPoints, mMapData);
                int roomID = room.getRoomID();
                // setSegValues registers each room outline as grid points and returns its centre,
                // which is stored relative to the map origin and in the shared cache. Rooms with
                // no points are skipped and get no centre or name label.
                Point results = mAlgorithmToolV2.setSegValues(roomID, rawPoints.size(), points);
                // 缓存中心点坐标
                mRegionIdToCenterMap.put(roomID, results);
                RegionDataCache roomDataCache = cacheMap.get(roomID);
                Point point = new Point(results.x, results.y);
                if (roomDataCache == null) {
                    roomDataCache = new RegionDataCache("", point);
                    cacheMap.put(roomID, roomDataCache);
                } else {
                    roomDataCache.setCenter(point);
                }
            }
            // 设置房间颜色
            mAlgorithmToolV2.setRoomColorNum(REGION_COLORS.length);
            SparseIntArray colorMap = mAlgorithmToolV2.getRoomColor();
            for (com.videogo.sweepingrobot.entity.Room room : roomList) {
                int id = room.getRoomID();
                String colorHex = room.getBackgroundColor();
                if (TextUtils.isEmpty(colorHex)) {
                    colorHex = REGION_COLORS[colorMap.get(id)];
                }
                mRegionIdToColorMap.put(id, colorHex);
                room.setBackgroundColor(colorHex);
                room.setFillColor(SweepRobotUtils.transformColor(colorHex));
                RegionDataCache roomDataCache = cacheMap.get(id);
                if (roomDataCache == null) {
                    roomDataCache = new RegionDataCache(colorHex, new Point());
                    cacheMap.put(id, roomDataCache);
                } else {
                    roomDataCache.setColor(colorHex);
                }
            }
            mIsSetSegValueFinished = true;
        }
        localLog("callAlgoRegionData() cost " + (SystemClock.elapsedRealtime() - beginTime) + "ms");
    }

    private String checkEditPointRectValid(float px, float py, float size, int validResId) {
        // px/py are screen coordinates, inverted to unscaled view coordinates. The size in map
        // metres becomes a square of that width in unscaled view pixels. With border data the
        // square must fit the border; otherwise it must lie inside a room region. On failure the
        // message is toasted and returned.
        float[] pxyPoint = invertViewPoint(px, py);
        float mapSize = mapSizeToPureViewSize(size);

        RectF tmpRect = new RectF();
        ExtensionsKt.expandFromPoint(tmpRect, pxyPoint[0], pxyPoint[1], mapSize * 0.5f);
        boolean containInMap;
        if (mMapData.hasBorderData()) {
            containInMap = regionView.containInMapBorder(tmpRect);
        } else {
            containInMap = regionView.containInRegion(tmpRect);
        }
        LogUtil.debugLog(TAG, "rect contain in map " + containInMap);
        String message = "";
        if (!containInMap) {
            message = getResources().getString(validResId);
            ViewUtils.INSTANCE.showShortToast(getContext(), message);
        }
        return message;
    }

    private String checkEditPointValid(float px, float py, int validResId) {
        // Same check as checkEditPointRectValid for a single point, using the border when the map
        // has one and room regions otherwise.
        float[] pxyPoint = invertViewPoint(px, py);

        boolean containInMap;
        if (mMapData.hasBorderData()) {
            containInMap = regionView.containInMapBorder(pxyPoint[0], pxyPoint[1]);
        } else {
            containInMap = regionView.containInRegion(pxyPoint[0], pxyPoint[1]);
        }
        LogUtil.debugLog(TAG, "point contain in map " + containInMap);
        String message = "";
        if (!containInMap) {
            message = getResources().getString(validResId);
            ViewUtils.INSTANCE.showShortToast(getContext(), message);
        }
        return message;
    }

    /**
     * 清扫配置点处理
     */
    private void cleanConfigMapPoint(float[] mapPoint, int roomId, PointF outPoint, PointF point) {
        // A room centre (relative to the origin) becomes an unscaled view point in outPoint and,
        // after mMatrix, a screen point in point. mapPoint is scratch space shared by the caller.
        // Rooms without a known centre leave both points as they were.
        Point roomCenter = mRegionIdToCenterMap.get(roomId);
        if (roomCenter != null && mMapData != null) {
            float viewX = getMapToViewX(roomCenter.x + mMapData.getX());
            float viewY = getMapToViewY(roomCenter.y + mMapData.getY());
            outPoint.set(viewX, viewY);
            mapPoint[0] = viewX;
            mapPoint[1] = viewY;
            mMatrix.mapPoints(mapPoint);
            point.set(mapPoint[0], mapPoint[1]);
        }
    }

    /**
     * 清除房间和自定义区域相关视图数据，并清除房间名称数据
     */
    private void clearRegionRelatedView() {
        // Clears shapes in every region-driven layer, and names in roomNameView. regionView and
        // roomNameView are used without null checks, so their layers must exist.
        regionView.clearData();
        if (forbiddenRegionView != null) {
            forbiddenRegionView.clearData();
        }
        if (virtualWallView != null) {
            virtualWallView.clearData();
        }
        if (customRegionView != null) {
            customRegionView.clearData();
        }
        if (configBubbleView != null) {
            configBubbleView.clearData();
        }
        if (passageRegionView != null) {
            passageRegionView.clearData();
        }
        if (liftIconView != null) {
            liftIconView.clearData();
        }
        if (autoDoorView != null) {
            autoDoorView.clearData();
        }
        if (gateView != null) {
            gateView.clearData();
        }
        roomNameView.clearData();
    }

    private float computeInitialEditSize() {
        final float size;
        // When zoomed out (viewScale < 1) the box starts at a third of the map width in pixels.
        // Example: W 300 cells × mapScale 2 × viewScale 0.5 / 3 = 100 px. Otherwise it is a third
        // of this view's width, for example 1080 px gives 360.
        if (baseMapView.getViewScale() < 1) {
            size = mMapData.getW() / 3f * baseMapView.getMapScale() * baseMapView.getViewScale();
        } else {
            size = getWidth() / 3f;
        }
        return size;
    }

    private float computeMaxEditSize() {
        // The larger map side in current pixels. Example: W 300, H 200, mapScale 2, viewScale 1
        // give 600 px.
        return Math.max(mMapData.getW(), mMapData.getH()) * baseMapView.getMapScale() * baseMapView.getViewScale();
    }

    private float computeMinEditSize() {
        return baseMapView.getMapScale() * (MIN_EDIT_SIZE / REAL_SIZE_RATIO) * baseMapView.getViewScale();
    }

    private float[] convertToMapPoint(float px, float py) {
        // Screen point to map coordinates: invert the view matrix, then ask baseMapView for map
        // values.
        float[] mapPoint = {px, py};
        SweepRobotUtils.invertAndMapPoints(mapPoint, getViewMatrix());
        mapPoint[0] = getViewToMapX(mapPoint[0]);
        mapPoint[1] = getViewToMapY(mapPoint[1]);
        return mapPoint;
    }

    private RectF convertToMapRect(RectF viewRect) {
        // Same as convertToMapPoint but for both rectangle corners. Only the auto-door validator
        // uses it, to get its line's endpoints.
        RectF mapRect = new RectF();
        SweepRobotUtils.invertAndMapRect(viewRect, mapRect, mMatrix);
        mapRect.set(getViewToMapX(mapRect.left), getViewToMapY(mapRect.top), getViewToMapX(mapRect.right), getViewToMapY(mapRect.bottom));
        return mapRect;
    }

    private void destroyAlgoTool() {
        // Runs on the shared algorithm pool, so tasks queued before it still see the tool. Tasks
        // queued after it see null and fall back to their defaults.
        ThreadManager2.getSinglePool(TAG).getThreadPool().execute(() -> {
            synchronized (algoLock) {
                if (mAlgorithmToolV2 != null) {
                    mAlgorithmToolV2.destroyClient();
                    mAlgorithmToolV2 = null;
                }
            }
        });
    }

    private void disableLineEditView(View excludeView) {
        // Turns off editing on every line except excludeView, so that tapping a line leaves only
        // that one editable. A null excludeView disables all lines.
        for (EditableLineView editableLineViewChild : editableLineViews) {
            if (excludeView != editableLineViewChild) {
                editableLineViewChild.setCanEdit(false);
            }
        }
    }

    private void disableRectEditView(View excludeView) {
        for (EditableRectView editableRectViewChild : editableRectViews) {
            if (excludeView != editableRectViewChild) {
                editableRectViewChild.setCanEdit(false);
            }
        }
    }

    /**
     * 给外层UI提示虚拟墙数据，主地图同时提示禁区
     */
    private void emitForbiddenLineData() {
        // On the main map walls are always reported together with forbidden regions and an empty
        // message. Otherwise only walls are sent, with the first non-empty line message.
        if (MAP_TYPE_MAIN.equals(mMapType)) {
            RnSweepRobotEventEmitter.INSTANCE.onForbiddenRegionAndLine(this, buildForbiddenRegionList(), buildVirtualWallList(), "");
        } else {
            RnSweepRobotEventEmitter.INSTANCE.onForbiddenLine(this, buildVirtualWallList(), retrieveEditableLineMessage());
        }
    }

    /**
     * 给外层UI提示禁区数据，主地图同时提示虚拟墙
     */
    private void emitForbiddenRegionData() {
        if (MAP_TYPE_MAIN.equals(mMapType)) {
            RnSweepRobotEventEmitter.INSTANCE.onForbiddenRegionAndLine(this, buildForbiddenRegionList(), buildVirtualWallList(), "");
        } else {
            RnSweepRobotEventEmitter.INSTANCE.onForbiddenRegion(this, buildForbiddenRegionList(), retrieveEditableRectMessage());
        }
    }

    private int getForbiddenRegionCount(String type) {
        // Counts rect edit boxes whose status type equals type. Region boxes have no status type,
        // so they never add to a forbidden count.
        int count = 0;
        for (EditableRectView editableRectView : editableRectViews) {
            if (type.equals(editableRectView.getStatusIconType())) {
                count++;
            }
        }
        return count;
    }

    /**
     * 原始房间数据是否包含边界框
     */
    private boolean hasRegionBoundingBox() {
        // Read by setMapData after decoding. When room data carries bounding boxes, the base map
        // gets no high-priority point list.
        if (originRegionData != null) {
            RoomData roomData = originRegionData.getRoomData();
            if (roomData != null) {
                return roomData.hasBoundingBox();
            }
        }
        return false;
    }

    private void hideUiLayerView() {
        // All rect and line edit boxes are removed whatever the layer, with their listeners
        // detached first. The switch then tears down the overlay specific to the layer being left
        // and restores its static layer from region data. The cloud-mark case uses liftIconView
        // and gateView without null checks.
        localLog("hideUiLayerView() " + mUiLayerType);
        mIsShowRegionClean = false;
        for (EditableRectView editableRectView : editableRectViews) {
            editableRectView.setOnEditableRectViewClickListener(null);
            editableRectView.setOnEditChangedListener(null);
            removeView(editableRectView);
        }
        editableRectViews.clear();
        for (EditableLineView editableLineView : editableLineViews) {
            editableLineView.setOnEditableViewClickListener(null);
            editableLineView.setOnEditChangedListener(null);
            removeView(editableLineView);
        }
        editableLineViews.clear();

        switch (mUiLayerType) {
            case UI_LAYER_SEPARATE: {
                if (dragLineView != null) {
                    dragLineView.setOnLineDraggedListener(null);
                    removeView(dragLineView);
                    dragLineView = null;
                }
                break;
            }
            case UI_LAYER_PASSAGE_REGION: {
                if (passageRegionEditView != null) {
                    removeView(passageRegionEditView);
                    passageRegionEditView = null;
                }
                if (passageRegionView != null && mRegionDataBean != null) {
                    passageRegionView.setData(mRegionDataBean.getPassageRegion());
                }
                break;
            }
            case UI_LAYER_AUTO_DOOR: {
                if (autoDoorEditView != null) {
                    removeView(autoDoorEditView);
                    autoDoorEditView = null;
                }
                if (autoDoorView != null && mRegionDataBean != null) {
                    autoDoorView.setData(mRegionDataBean.getAutoDoor());
                }
                break;
            }
            case UI_LAYER_LIFT: {
                if (liftEditView != null) {
                    removeView(liftEditView);
                    liftEditView = null;
                }
                if (liftIconView != null && mRegionDataBean != null) {
                    liftIconView.setData(mRegionDataBean.getLift(), getMapRotateDegree());
                }
                break;
            }
            case UI_LAYER_GATE: {
                if (gateEditView != null) {
                    removeView(gateEditView);
                    gateEditView = null;
                }
                if (gateView != null && mRegionDataBean != null) {
                    gateView.setData(mRegionDataBean.getGate(), getMapRotateDegree());
                }
                if (inputEditText != null) {
                    removeView(inputEditText);
                    inputEditText = null;
                }
                break;
            }
            case UI_LAYER_CLOUD_MARK: {
                liftIconView.clearSelected();
                liftIconView.setDrawUnMarked(false);
                gateView.clearSelected();
                gateView.setDrawUnMarked(false);
                break;
            }
            case UI_LAYER_CONTINUE_BUILD_MAP: {
                if (buildPointEditView != null) {
                    removeView(buildPointEditView);
                    buildPointEditView = null;
                }
                break;
            }
            case UI_LAYER_REGION_MOVE: {
                removeMoveTargetView(interactMoveTargetView);
                interactMoveTargetView = null;
                break;
            }
        }
    }

    private void initAlgoTool() {
        // Does nothing if a tool already exists. The log callback routes algorithm logs through
        // localLog with this instance's hash code.
        synchronized (algoLock) {
            localLog("initAlgoTool " + mAlgorithmToolV2 + " debug false");
            if (mAlgorithmToolV2 != null) {
                return;
            }
            mAlgorithmToolV2 = new AlgorithmToolV2();
            mAlgorithmToolV2.setLogCallback(this::localLog);
            mAlgorithmToolV2.createClient();
        }
    }

    private void initTypeToColorMap() {
        // Default colour per grid type key. Keys 0 and 2 can be overridden by the Map draw
        // element.
        mTypeToColorMap.put(0, Color.parseColor("#F0F0F6"));
        mTypeToColorMap.put(1, Color.parseColor("#767676"));
        mTypeToColorMap.put(3, Color.parseColor("#74767C"));
        mTypeToColorMap.put(2, Color.parseColor("#DBE6FF"));
    }

    private float[] invertViewPoint(float px, float py) {
        // Screen point to unscaled view coordinates through the inverse of the view matrix. Map
        // conversion is left to the caller.
        float[] pxyPoint = new float[2];
        pxyPoint[0] = px;
        pxyPoint[1] = py;
        SweepRobotUtils.invertAndMapPoints(pxyPoint, getViewMatrix());
        return pxyPoint;
    }

    private void localLog(String message) {
        LogUtil.debugLog(TAG, "V3Map hashCode: " + hashCode() + ", message: " + message);
    }

    /**
     * 清除房间数据缓存
     */
    private void makeRoomDataCacheExpired() {
        // Empties, in place, the shared cache map for the current region key. The next
        // processRegionData then finds the cache empty and re-runs the algorithm. Called after
        // edits that change regions: region boxes, separation lines, adjacency selections.
        localLog("makeRoomDataCacheExpired");
        String key = regionDataCacheKey();
        java.util.Map<Integer, RegionDataCache> cacheMap = MapDataCacheManager.INSTANCE.getRoomData(key);
        if (cacheMap != null && !cacheMap.isEmpty()) {
            cacheMap.clear();
        }
    }

    /**
     * 获取地图数据的缓存key
     *
     * @param mapData 地图数据
     * @return 缓存key
     */
    private String mapDataCacheKey(MapData mapData) {
        // The map grid cache key includes version, map type and rotation, so each map type and
        // angle keeps its own decoded, rotated grid lists.
        return mapData.getDeviceSerial() + "-" + mapData.getMapId() + "-" + mapData.getVersion() + "-" + mMapType + "-" + mapData.getRotateDegree();
    }

    /**
     * 获取地图缩放率的缓存key，维度是设备、地图和旋转角度
     *
     * @return 地图缩放率的缓存key
     */
    private String mapScaleCacheKey() {
        // With no map the key is the empty string. Scale caching ignores map version and type, so
        // a zoom level survives map updates.
        if (mMapData == null) {
            return "";
        }
        return mMapData.getDeviceSerial() + "-" + mMapData.getMapId() + "-" + mMapData.getRotateDegree();
    }

    /**
     * 清扫配置点处理
     */
    private void processCleanConfigPoint(CleanConfig cleanConfig) {
        // Each config's anchor is the centre of its room or custom region, chosen by regionType
        // "room". Each friendly-order entry is anchored at its room's centre. The same two-element
        // buffer is reused for every point.
        if (cleanConfig == null) {
            return;
        }

        List<Config> configList = cleanConfig.getConfig();
        float[] mapPoint = new float[2];
        if (configList != null) {
            for (Config config : configList) {
                String regionType = config.getRegionType();
                int regionId = regionType.equals("room") ? config.getRoomID() : config.getCustomRegionID();
                cleanConfigMapPoint(mapPoint, regionId, config.getOriginPoint(), config.getTransformedPoint());
            }
        }

        List<FriendlyOrder> orderList = cleanConfig.getFriendlyOrder();
        for (FriendlyOrder order : orderList) {
            int roomId = order.getRoomId();
            cleanConfigMapPoint(mapPoint, roomId, order.getOriginPoint(), order.getTransformedPoint());
        }
    }

    /**
     * 处理清扫路线数据
     */
    private void processPathData() {
        // Cancels any pending rotation, then rotates originPathData into mPathDataBean on this
        // instance's rotate pool. The path, robot and target views are refreshed on the main
        // thread.
        if (pathDataDispose != null && !pathDataDispose.isDisposed()) {
            compositeDisposable.remove(pathDataDispose);
            pathDataDispose = null;
        }
        pathDataDispose = Single.create((SingleOnSubscribe<String>) emitter -> {
            if (originMapData != null) {
                final int mapX = originMapData.getX();
                final int mapY = originMapData.getY();
                final int mapWidth = originMapData.getW();
                final int mapHeight = originMapData.getH();
                final int mapRotateDegree = originMapData.getRotateDegree();

                long begin1 = SystemClock.elapsedRealtime();
                mPathDataBean = MapRotateUtils.rotatePathData(originPathData, mapX, mapY, mapWidth, mapHeight, mapRotateDegree);
                localLog("processPathData rotatePathData " + (SystemClock.elapsedRealtime() - begin1) + "ms");
            }

            emitter.onSuccess(TAG);
        }).subscribeOn(Schedulers.from(ThreadScheduler.rotateThreadPool(hashCode()))).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            refreshPathRelatedView();
        }, e -> LogUtil.warnLog(TAG, "updatePathViewData", e));
        compositeDisposable.add(pathDataDispose);
    }

    /**
     * 处理房间数据
     */
    private void processRegionData() {
        if (mIsRotatedMap) {
            // After a rotation change the old rotated shapes are cleared first, so layers do not
            // show the old angle while the new rotation runs.
            clearRegionRelatedView();
        }

        if (regionDataDispose != null && !regionDataDispose.isDisposed()) {
            compositeDisposable.remove(regionDataDispose);
            regionDataDispose = null;
        }

        mIsCalledAlgoRegion = false;
        // The rotated data is produced on the rotate pool. Algorithm work then runs on the
        // algorithm-region pool, and layers are refreshed on the main thread. The emitter
        // completes only when originMapData exists; otherwise nothing downstream runs.
        Observable.create(emitter -> {
            if (originMapData != null) {
                final int mapX = originMapData.getX();
                final int mapY = originMapData.getY();
                final int mapWidth = originMapData.getW();
                final int mapHeight = originMapData.getH();
                final int mapRotateDegree = originMapData.getRotateDegree();

                long begin1 = SystemClock.elapsedRealtime();
                mRegionDataBean = MapRotateUtils.rotateRegionData(originRegionData, mapX, mapY, mapWidth, mapHeight, mapRotateDegree);
                localLog("processRegionData rotateRegionData cost " + (SystemClock.elapsedRealtime() - begin1) + "ms");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.from(ThreadScheduler.rotateThreadPool(hashCode()))).observeOn(Schedulers.from(ThreadScheduler.algoRegionThreadPool(hashCode()))).doOnComplete(() -> {
            if (mRegionDataBean == null) {
                return;
            }
            // 检查是否已经处理过房间中心点坐标
            String dataKey = regionDataCacheKey();
            java.util.Map<Integer, RegionDataCache> cacheMap = MapDataCacheManager.INSTANCE.getRoomData(dataKey);
            // The cache is considered usable when its first entry has a colour and a non-zero
            // centre. Centres and colours are then copied into the maps and onto the rotated
            // rooms, and a refresh is posted so the layers can draw before the algorithm work
            // below.
            if (cacheMap != null && !cacheMap.isEmpty()) {
                Set<java.util.Map.Entry<Integer, RegionDataCache>> entrySet = cacheMap.entrySet();
                RegionDataCache dataCache = entrySet.iterator().next().getValue();
                if (!TextUtils.isEmpty(dataCache.getColor()) && (dataCache.getCenter().x != 0 || dataCache.getCenter().y != 0)) {
                    localLog("processRegionData reuse cache key " + dataKey);
                    mRegionIdToCenterMap.clear();
                    mRegionIdToColorMap.clear();
                    for (java.util.Map.Entry<Integer, RegionDataCache> itemEntry : entrySet) {
                        RegionDataCache itemValue = itemEntry.getValue();
                        Integer roomId = itemEntry.getKey();
                        mRegionIdToCenterMap.put(roomId, itemValue.getCenter());
                        mRegionIdToColorMap.put(roomId, itemValue.getColor());
                    }
                    // 更新房间颜色
                    RoomData roomData = mRegionDataBean.getRoomData();
                    if (roomData != null) {
                        List<com.videogo.sweepingrobot.entity.Room> roomList = roomData.getRoom();
                        if (roomList != null) {
                            for (com.videogo.sweepingrobot.entity.Room room : roomList) {
                                int id = room.getRoomID();
                                String colorHex = mRegionIdToColorMap.get(id);
                                room.setBackgroundColor(colorHex);
                                if (colorHex != null) {
                                    room.setFillColor(SweepRobotUtils.transformColor(colorHex));
                                }
                            }
                        }
                    }
                    post(this::refreshRegionRelatedView);
                } else {
                    mIsCalledAlgoRegion = true;
                    callAlgoRegion();
                }
            } else {
                mIsCalledAlgoRegion = true;
                callAlgoRegion();
            }

            // In the reuse branch the flag stays false, so callAlgoRegion still runs. The
            // algorithm always receives the current segments; the cache only lets colours and
            // names appear early.
            if (!mIsCalledAlgoRegion) {
                callAlgoRegion();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onComplete() {
                refreshRegionRelatedView();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.warnLog(TAG, "onError rotateRegionData", e);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                regionDataDispose = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(@NonNull Object o) {

            }
        });
    }

    /**
     * 处理房间名称
     */
    private void processRegionNameData() {
        localLog("processRegionNameData()");
        // One label per room with a known centre. Custom rectangles add their own labels unless
        // the build-region draw element hides names. Each label holds the unscaled view position
        // and the screen position after mMatrix.
        if (mRegionDataBean == null || mMapData == null) {
            return;
        }

        final ArrayList<RegionName> regionNames = new ArrayList<>();
        RoomData roomData = mRegionDataBean.getRoomData();
        if (roomData != null) {
            List<com.videogo.sweepingrobot.entity.Room> room = roomData.getRoom();
            if (room != null) {
                final float[] mapPoint = new float[2];
                for (com.videogo.sweepingrobot.entity.Room region : room) {
                    int id = region.getRoomID();
                    Point mapCenter = mRegionIdToCenterMap.get(id);
                    if (mapCenter == null) {
                        continue;
                    }

                    final float viewX = getMapToViewX(mapCenter.x + mMapData.getX());
                    final float viewY = getMapToViewY(mapCenter.y + mMapData.getY());
                    mapPoint[0] = viewX;
                    mapPoint[1] = viewY;
                    mMatrix.mapPoints(mapPoint);
                    RegionName item = new RegionName(id, region.getRoomName(), 0, 0, new PointF(viewX, viewY), new PointF(mapPoint[0], mapPoint[1]));
                    regionNames.add(item);
                }
            }
        }

        mRegionNameList.clear();
        mRegionNameList.addAll(regionNames);

        // 隐藏自定义区域名称时，不处理自定义区域名称
        Boolean hideName = mDrawConfig.getBuildRegion().getHideName();
        if (hideName != null && hideName) {
            return;
        }

        List<CustomRegion> customRegionList = mRegionDataBean.getCustomRegion();
        if (customRegionList != null) {
            final float[] mapPoint = new float[2];
            for (CustomRegion customRegion : customRegionList) {
                if ("rectangle".equals(customRegion.getAreaType())) {
                    Area area = customRegion.getArea();
                    int id = customRegion.getID();
                    float mapCenterX = area.centerX();
                    float mapCenterY = area.centerY();
                    // 计算篦子中心点
                    int mapX = mMapData.getX();
                    int mapY = mMapData.getY();
                    Point mapSquarePoint = new Point((int) mapCenterX - mapX, (int) mapCenterY - mapY);
                    // 自定义区域的中心点坐标是地图坐标数据，而不是篦子数据，所以这里进行转换
                    mRegionIdToCenterMap.put(id, mapSquarePoint);
                    final float viewX = getMapToViewX(mapCenterX);
                    final float viewY = getMapToViewY(mapCenterY);
                    mapPoint[0] = viewX;
                    mapPoint[1] = viewY;
                    mMatrix.mapPoints(mapPoint);
                    RegionName item = new RegionName(id, customRegion.getName(), 0, 0, new PointF(viewX, viewY), new PointF(mapPoint[0], mapPoint[1]));
                    regionNames.add(item);
                }
            }
        }

        mRegionNameList.clear();
        mRegionNameList.addAll(regionNames);
    }

    /**
     * 刷新所有区域
     */
    private void refreshAllViews() {
        // Without map data nothing is rebuilt. Region and path processing are asynchronous; the
        // charger position and temp areas update synchronously.
        if (mMapData == null) {
            return;
        }
        processRegionData();
        processPathData();
        if (pileIconView != null) {
            pileIconView.setPosition(mMapData.getChargerX(), mMapData.getChargerY());
        }
        refreshTempSweepView();
    }

    private void refreshObstacleView() {
        // With both map border data and room data, the short-term obstacle list is drawn, in mode
        // 2 on the edit map and mode 1 on the main map. Otherwise the long-term list is drawn in
        // mode 0.
        if (mMapData != null && mMapData.hasBorderData() && originRegionData != null && originRegionData.hasRoomData()) {
            int drawMode = MAP_TYPE_EDIT.equals(mMapType) ? 2 : 1;
            obstacleView.setDrawMode(drawMode);
            obstacleView.setData(mShortObstaclePoints);
        } else {
            obstacleView.setDrawMode(0);
            obstacleView.setData(mObstaclePoints);
        }
    }

    /**
     * 更新清扫路线相关视图
     */
    private void refreshPathRelatedView() {
        localLog("refreshPathRelatedView()");
        // Robot and target positions come from the rotated path data. A target position creates or
        // moves the display target marker, and a missing one removes it. Without path data the
        // robot is placed at (0, 0) with heading 0.
        if (mPathDataBean != null) {
            // 更新清扫路线
            if (pathView != null) {
                pathView.setData(mPathDataBean.getPointList());
            }

            // 更新机器人图标位置
            CurrentPosition currentPosition = mPathDataBean.getCurrentPosition();
            if (currentPosition != null) {
                robotIconView.setPosition(currentPosition.getX(), currentPosition.getY(), currentPosition.getDegree());
            }

            // 显示移动目标点
            Point targetPosition = mPathDataBean.getTargetPosition();
            if (targetPosition != null) {
                if (displayMoveTargetView == null) {
                    displayMoveTargetView = showMoveTargetView();
                }
                final float viewX = getMapToViewX(targetPosition.x);
                final float viewY = getMapToViewY(targetPosition.y);
                displayMoveTargetView.setShowLocation(viewX, viewY);
            } else {
                removeMoveTargetView(displayMoveTargetView);
                displayMoveTargetView = null;
            }
        } else {
            if (pathView != null) {
                pathView.clearData();
            }
            robotIconView.setPosition(0, 0, 0);
        }
    }

    /**
     * The layer currently being edited as boxes or lines is not refilled, so edit views are not
     * drawn twice. mMapData is read without a null check, which holds on the normal path through
     * refreshAllViews.
     */
    private void refreshRegionRelatedView() {
        localLog("refreshRegionRelatedView()");
        if (mRegionDataBean != null) {
            RoomData roomData = mRegionDataBean.getRoomData();
            if (roomData != null) {
                List<com.videogo.sweepingrobot.entity.Room> roomList = roomData.getRoom();
                regionView.setData(roomList);
            } else {
                regionView.clearData();
                roomNameView.clearData();
            }
            if (!UI_LAYER_FORBID_REGION.equals(mUiLayerType) && forbiddenRegionView != null) {
                forbiddenRegionView.setData(mRegionDataBean.getForbiddenRegion());
            }
            if (!UI_LAYER_FORBID_LINE.equals(mUiLayerType) && virtualWallView != null) {
                virtualWallView.setData(mRegionDataBean.getVirtualWall());
            }
            if (!UI_LAYER_REGION_BUILD.equals(mUiLayerType) && customRegionView != null) {
                customRegionView.setData(mRegionDataBean.getCustomRegion());
            }
            if (passageRegionView != null) {
                passageRegionView.setData(mRegionDataBean.getPassageRegion());
            }
            if (liftIconView != null) {
                liftIconView.setData(mRegionDataBean.getLift(), getMapRotateDegree());
            }
            if (autoDoorView != null) {
                autoDoorView.setData(mRegionDataBean.getAutoDoor());
            }
            if (gateView != null) {
                gateView.setData(mRegionDataBean.getGate(), getMapRotateDegree());
            }
        }

        // 根据区域边框进行绘制裁剪
        List<PointF> mapBorderData = mMapData.getBorderData();
        if (mapBorderData != null) {
            regionView.setMapBorderList(mapBorderData);
        }

        // 更新障碍物显示模式
        refreshObstacleView();

        // 处理并更新房间名称
        processRegionNameData();
        roomNameView.setData(mRegionNameList);
        roomNameView.setRegionNameMode(mRegionNameMode);
        roomNameView.setSelections(mSelectedRegionIds);
        roomNameView.setOrder(mIdOrderMap);

        // 更新旋转后编辑框区域名称的位置
        if (!editableRectViews.isEmpty()) {
            RectF rectF = new RectF();
            for (EditableRectView editableRectView : editableRectViews) {
                int uId = editableRectView.getUId();
                RectF editableRect = editableRectView.getEditableRect();
                SweepRobotUtils.invertAndMapRect(editableRect, rectF, mMatrix);
                roomNameView.updateDataPosition(uId, editableRectView.getName(), new PointF(rectF.centerX(), rectF.centerY()), new PointF(editableRect.centerX(), editableRect.centerY()));
            }
        }

        if (configBubbleView != null) {
            processCleanConfigPoint(mCleanConfig);
            configBubbleView.setCleanConfigData(mCleanConfig);
        }
    }

    /**
     * 更新临时编辑区域
     */
    private void refreshTempSweepView() {
        // Recomputes the rotated temp areas from originTempRegionData, passing mTempAreaList as
        // the target list, then hands that list to the view.
        if (tempSweepView != null && originMapData != null) {
            final int mapX = originMapData.getX();
            final int mapY = originMapData.getY();
            final int mapWidth = originMapData.getW();
            final int mapHeight = originMapData.getH();
            final int mapRotateDegree = originMapData.getRotateDegree();

            long begin = SystemClock.elapsedRealtime();
            MapRotateUtils.rotateSwpTempArea(originTempRegionData, mapX, mapY, mapWidth, mapHeight, mapRotateDegree, mTempAreaList);
            localLog("refreshTempSweepView rotateSwpTempArea " + (SystemClock.elapsedRealtime() - begin) + "ms");

            tempSweepView.setData(mTempAreaList);
        }
    }

    /**
     * 获取房间数据的缓存key
     *
     * @return 缓存key
     */
    private String regionDataCacheKey() {
        // Uses the rotated region data and the current map, so both must be non-null. The room
        // data version is part of the key, making a new room layout miss the cache.
        final RoomData roomData = mRegionDataBean.getRoomData();
        String version = roomData != null ? String.valueOf(roomData.getVersion()) : "";
        return mMapData.getDeviceSerial() + "-" + mMapData.getMapId() + "-" + mMapData.getVersion() + "-" + mMapData.getRotateDegree() + "-" + version;
    }

    private void removeMoveTargetView(MoveTargetView moveTargetView) {
        // Clears the click listener before removing the view. A null view is ignored, so callers
        // may pass a marker that was never created.
        if (moveTargetView != null) {
            moveTargetView.setOnButtonClickListener(null);
            removeView(moveTargetView);
        }
    }

    private String retrieveEditableLineMessage() {
        // Returns the first non-empty message in list order, or "" when every line is valid.
        for (EditableLineView editableLineView : editableLineViews) {
            String result = editableLineView.getMessage();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        return "";
    }

    private String retrieveEditableRectMessage() {
        for (EditableRectView editableRectView : editableRectViews) {
            String result = editableRectView.getMessage();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        return "";
    }

    /**
     * 显示自动门编辑框
     */
    private void showAutoDoorEditView() {
        // Each existing door is projected to screen coordinates and loaded into the edit view,
        // keeping its ID in the raw attrs, while the static door layer is cleared. The preloaded
        // count is recorded, then the current list (or an empty one) is emitted once.
        localLog("showAutoDoorEditView");
        List<AutoDoor> autoDoorList = mRegionDataBean != null ? mRegionDataBean.getAutoDoor() : null;
        List<AutoDoor> rnAutoDoorList = null;
        if (autoDoorList != null && !autoDoorList.isEmpty()) {
            autoDoorView.clearData();
            float[] pxy = new float[4];
            int count = 0;
            for (AutoDoor autoDoor : autoDoorList) {
                pxy[0] = getMapToViewX(autoDoor.getStartX());
                pxy[1] = getMapToViewY(autoDoor.getStartY());
                pxy[2] = getMapToViewX(autoDoor.getEndX());
                pxy[3] = getMapToViewY(autoDoor.getEndY());
                mMatrix.mapPoints(pxy);

                HashMap<String, Object> rawAttrs = new HashMap<>();
                rawAttrs.put("ID", autoDoor.getID());
                BsLineEditAttrs bsLineEditAttrs = new BsLineEditAttrs(pxy[0], pxy[1], pxy[2], pxy[3], autoDoor.getCloudCtrlBoxSerial(), rawAttrs);
                addAutoDoorEditView(bsLineEditAttrs);
                count++;
            }
            autoDoorEditView.setPreAddedCount(count);
            rnAutoDoorList = autoDoorEditView.buildAutoDoorRnData(this);
        }
        RnSweepRobotEventEmitter.INSTANCE.onChangeAutoDoor(this, rnAutoDoorList == null ? Collections.emptyList() : rnAutoDoorList, "");
    }

    /**
     * 显示自定义区域视图
     */
    private void showCustomRegionView() {
        localLog("showCustomRegionView()");
        List<CustomRegion> customRegionList = mRegionDataBean != null ? mRegionDataBean.getCustomRegion() : null;
        if (customRegionList != null && !customRegionList.isEmpty()) {
            // Loaded regions get edit boxes in build colours, since the config is null. The circle
            // radius in pixels is centreX minus the view x of (x - radius). Example: 3 px per cell
            // and radius 10 give 30 px.
            mShowEditableCount = customRegionList.size() - 1;
            customRegionView.clearData();
            RectF rectF = new RectF();
            for (CustomRegion customRegion : customRegionList) {
                Area area = customRegion.getArea();
                String areaType = customRegion.getAreaType();
                if ("rectangle".equals(areaType)) {
                    rectF.set(getMapToViewX((float) area.getLtx()), getMapToViewY((float) area.getLty()), getMapToViewX((float) area.getRbx()), getMapToViewY((float) area.getRby()));
                } else if ("circle".equals(areaType)) {
                    float centerX = getMapToViewX((float) area.getX());
                    float centerY = getMapToViewY((float) area.getY());
                    float radius = centerX - getMapToViewX((float) (area.getX() - area.getRadius()));
                    rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                }
                mMatrix.mapRect(rectF);
                int id = customRegion.getID();
                addEditableCustomRegionView(areaType, id, null);
                EditableRectView editableRectView = editableRectViews.get(editableRectViews.size() - 1);
                editableRectView.setName(customRegion.getName());
                editableRectView.setUId(id);
                editableRectView.setEditableRect(rectF);
                editableRectView.setCanEdit(false);
            }
        } else {
            RnSweepRobotEventEmitter.INSTANCE.onBuildRegion(this, Collections.emptyList(), "");
        }
    }

    /**
     * 显示手动拆分的视图
     */
    @SuppressLint("CheckResult")
    private void showDragLineView() {
        localLog("showDragLineView()");
        DragLineView newDragLineView = new DragLineView(getContext());
        newDragLineView.setId(View.generateViewId());
        newDragLineView.setOnLineDraggedListener((px1, py1, px2, py2) -> {
            // An all-zero drag means the line was reset; region id 0 with zero coordinates is
            // emitted.
            if (px1 == 0 && py1 == 0 && px2 == 0 && py2 == 0) {
                RnSweepRobotEventEmitter.INSTANCE.onSeparateRegion(YSSweepingRobotV3Map.this, 0, 0.0, 0.0, 0.0, 0.0);
                return;
            }

            float mapX1 = getViewToMapX(px1);
            float mapY1 = getViewToMapY(py1);
            float mapX2 = getViewToMapX(px2);
            float mapY2 = getViewToMapY(py2);

            // getCrossLine receives each endpoint as (y, x) grid indices. An all-zero result means
            // no line between two regions was found, so the drawn line is reset and a toast shown.
            Single<CrossLineStruct> algoResultSingle = Single.create(emitter -> {
                CrossLineStruct crossLineStruct;
                synchronized (algoLock) {
                    if (mAlgorithmToolV2 != null) {
                        crossLineStruct = mAlgorithmToolV2.getCrossLine((int) (mapY1 - mMapData.getY()), (int) (mapX1 - mMapData.getX()), (int) (mapY2 - mMapData.getY()), (int) (mapX2 - mMapData.getX()));
                    } else {
                        crossLineStruct = new CrossLineStruct();
                    }
                }
                emitter.onSuccess(crossLineStruct);
            });
            algoResultSingle.subscribeOn(Schedulers.from(ThreadManager2.getSinglePool(TAG).getThreadPool())).observeOn(AndroidSchedulers.mainThread()).subscribe(crossLineStruct -> {
                if (crossLineStruct.row1 == 0 && crossLineStruct.col1 == 0 && crossLineStruct.row2 == 0 && crossLineStruct.col2 == 0) {
                    // 还原线条
                    newDragLineView.clearLineData();
                    ViewUtils.INSTANCE.showShortToast(getContext(), R.string.toast_drag_line_between_region);
                    return;
                }
                // 更新线条
                int mapX = mMapData.getX();
                int mapY = mMapData.getY();
                int fixRow1 = crossLineStruct.row1 + mapX;
                int fixCol1 = crossLineStruct.col1 + mapY;
                int fixRow2 = crossLineStruct.row2 + mapX;
                int fixCol2 = crossLineStruct.col2 + mapY;
                int lineViewX1 = (int) getMapToViewX(fixRow1);
                int lineViewY1 = (int) getMapToViewY(fixCol1);
                int lineViewX2 = (int) getMapToViewX(fixRow2);
                int lineViewY2 = (int) getMapToViewY(fixCol2);
                newDragLineView.setLineData(lineViewX1, lineViewY1, lineViewX2, lineViewY2);
                // 同步更新外层UI
                RectF rectF = new RectF(fixRow1, fixCol1, fixRow2, fixCol2);
                int rotateDegree = mMapData.getRotateDegree();
                MapRotateUtils.revertRectRotation(rotateDegree, mapX, mapY, mMapData.getW(), mMapData.getH(), rectF);
                RnSweepRobotEventEmitter.INSTANCE.onSeparateRegion(YSSweepingRobotV3Map.this, crossLineStruct.retId, rectF.left, rectF.top, rectF.right, rectF.bottom);
                makeRoomDataCacheExpired();
            }, e -> LogUtil.warnLog(TAG, "getCrossLine error", e));
        });
        addView(newDragLineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dragLineView = newDragLineView;
    }

    private void showEditText() {
        localLog("showEditText " + inputEditText);
        if (inputEditText == null) {
            // A 1×1 numeric field of at most 3 characters, only there to receive keyboard input
            // for the gate size. An empty text sets size 0 without emitting. Any parsed number
            // updates the selected gate and emits all gates.
            EditText editText = new EditText(getContext());
            editText.setId(View.generateViewId());
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            editText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.INSTANCE.hideSoftInput(v);
                    return true;
                }
                return false;
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    localLog("afterTextChanged " + s);
                    String result = s.toString();
                    if (result.isEmpty()) {
                        gateEditView.setSizeText(0);
                    } else {
                        try {
                            int number = Integer.parseInt(result);
                            gateEditView.setSizeText(number);
                            RnSweepRobotEventEmitter.INSTANCE.onChangeGate(YSSweepingRobotV3Map.this, gateEditView.buildGateRnData(), gateEditView.retrieveErrorMessage());
                        } catch (Exception e) {
                            ViewUtils.INSTANCE.showShortToast(getContext(), "请输入数字");
                        }
                    }
                }
            });

            addView(editText, new LayoutParams(1, 1));
            inputEditText = editText;
        }
        ViewUtils.INSTANCE.showSoftInput(inputEditText);
    }

    /**
     * 初始化禁区虚拟墙编辑框
     */
    private void showForbiddenLineView() {
        localLog("showForbiddenLineView()");
        // Existing walls become line edit boxes and the static wall layer is cleared. With no
        // walls the current (empty) data is emitted at once, so the host still gets an initial
        // event.
        List<VirtualWall> virtualWall = mRegionDataBean != null ? mRegionDataBean.getVirtualWall() : null;
        if (virtualWall != null && !virtualWall.isEmpty()) {
            mShowEditableCount = virtualWall.size() - 1;
            virtualWallView.clearData();
            float[] pxy = new float[4];
            for (VirtualWall wall : virtualWall) {
                pxy[0] = getMapToViewX((float) wall.getStartX());
                pxy[1] = getMapToViewY((float) wall.getStartY());
                pxy[2] = getMapToViewX((float) wall.getEndX());
                pxy[3] = getMapToViewY((float) wall.getEndY());
                mMatrix.mapPoints(pxy);
                addEditableLineView(wall.getID());
                EditableLineView editableLineView = editableLineViews.get(editableLineViews.size() - 1);
                editableLineView.setEditableLine(new EditableLineView.Line(pxy[0], pxy[1], pxy[2], pxy[3]));
                editableLineView.setCanEdit(false);
            }
        } else {
            emitForbiddenLineData();
        }
    }

    /**
     * 初始化禁区编辑框
     */
    private void showForbiddenRegionView() {
        localLog("showForbiddenRegionView()");
        // Existing regions become forbidden edit boxes carrying their id and status type, and the
        // static layer is cleared. With none, the current data is emitted right away.
        List<com.videogo.sweepingrobot.entity.ForbiddenRegion> forbiddenRegion = mRegionDataBean != null ? mRegionDataBean.getForbiddenRegion() : null;
        if (forbiddenRegion != null && !forbiddenRegion.isEmpty()) {
            mShowEditableCount = forbiddenRegion.size() - 1;
            forbiddenRegionView.clearData();
            RectF rectF = new RectF();
            for (com.videogo.sweepingrobot.entity.ForbiddenRegion region : forbiddenRegion) {
                rectF.set(getMapToViewX(region.getLtx()), getMapToViewY(region.getLty()), getMapToViewX(region.getRbx()), getMapToViewY(region.getRby()));
                mMatrix.mapRect(rectF);
                addEditableRectView(region.getID(), region.getType());
                EditableRectView editableRectView = editableRectViews.get(editableRectViews.size() - 1);
                editableRectView.setEditableRect(rectF);
                editableRectView.setCanEdit(false);
            }
        } else {
            emitForbiddenRegionData();
        }
    }

    /**
     * 显示闸机/开关编辑视图
     */
    private void showGateEditView() {
        localLog("showGateEditView");
        // Each existing gate keeps its box id, sweeper id and control box serial in raw attrs and
        // its width as size. The preloaded count is updated after every add, and the list (or an
        // empty one) is emitted once.
        List<Gate> gateList = mRegionDataBean != null ? mRegionDataBean.getGate() : null;
        List<Gate> rnGateList = null;
        if (gateList != null && !gateList.isEmpty()) {
            gateView.clearData();
            float[] pxy = new float[2];
            int count = 0;
            for (Gate gate : gateList) {
                pxy[0] = getMapToViewX(gate.getX());
                pxy[1] = getMapToViewY(gate.getY());
                mMatrix.mapPoints(pxy);

                HashMap<String, Object> rawAttrs = new HashMap<>();
                rawAttrs.put("boxGateID", gate.getBoxGateID());
                rawAttrs.put("sweeperGateID", gate.getSweeperGateID());
                rawAttrs.put("cloudCtrlBoxSerial", gate.getCloudCtrlBoxSerial());
                BsIconEditAttrs bsIconEditAttrs = new BsIconEditAttrs(pxy[0], pxy[1], gate.getTheta(), (int) gate.getWidth(), rawAttrs);
                addGateEditView(bsIconEditAttrs);
                count++;
                gateEditView.setPreAddedCount(count);
            }
            rnGateList = gateEditView.buildGateRnData();
        }
        RnSweepRobotEventEmitter.INSTANCE.onChangeGate(this, rnGateList == null ? Collections.emptyList() : rnGateList, "");
    }

    /**
     * 显示电梯编辑视图
     */
    private void showLiftEditView() {
        localLog("showLiftEditView");
        // Lifts are loaded with size -1 and keep their id and serial in raw attrs. Their validity
        // footprint is the fixed 1.2 used by addLiftEditIconView.
        List<Lift> liftList = mRegionDataBean != null ? mRegionDataBean.getLift() : null;
        List<Lift> rnLiftList = null;
        if (liftList != null && !liftList.isEmpty()) {
            liftIconView.clearData();
            float[] pxy = new float[2];
            int count = 0;
            for (Lift lift : liftList) {
                pxy[0] = getMapToViewX(lift.getX());
                pxy[1] = getMapToViewY(lift.getY());
                mMatrix.mapPoints(pxy);

                HashMap<String, Object> rawAttrs = new HashMap<>();
                rawAttrs.put("liftID", lift.getLiftID());
                rawAttrs.put("liftSerial", lift.getLiftSerial());
                BsIconEditAttrs bsIconEditAttrs = new BsIconEditAttrs(pxy[0], pxy[1], lift.getTheta(), -1, rawAttrs);
                addLiftEditIconView(bsIconEditAttrs);
                count++;
            }
            liftEditView.setPreAddedCount(count);
            rnLiftList = liftEditView.buildLiftRnData();
        }
        RnSweepRobotEventEmitter.INSTANCE.onChangeLift(this, rnLiftList == null ? Collections.emptyList() : rnLiftList, "");
    }

    /**
     * 显示移动目标点视图
     */
    private MoveTargetView showMoveTargetView() {
        localLog("showMoveTargetView()");
        MoveTargetView newMoveTargetView = new MoveTargetView(getContext());
        newMoveTargetView.setId(View.generateViewId());
        newMoveTargetView.setOnButtonClickListener(new MoveTargetView.OnButtonClickListener() {
            // On confirm, the screen point becomes map coordinates. For rotations above 0 it is
            // rotated back by 360 - rotation so the device receives device-frame coordinates,
            // truncated to ints.
            @Override
            public void onConfirm(float px, float py) {
                float mapX = getViewToMapX(px);
                float mapY = getViewToMapY(py);
                PointF pointF = new PointF(mapX, mapY);
                int rotateDegree = mMapData.getRotateDegree();
                if (rotateDegree > 0) {
                    MapRotateUtils.rotatePointF(360 - rotateDegree, mMapData.getX(), mMapData.getY(), mMapData.getW(), mMapData.getH(), pointF);
                }

                // 执行移动
                RnSweepRobotEventEmitter.INSTANCE.onMove(YSSweepingRobotV3Map.this, (int) pointF.x, (int) pointF.y);
            }

            @Override
            public void onClose() {

            }
        });
        addView(newMoveTargetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return newMoveTargetView;
    }

    /**
     * 显示通道虚拟区域编辑框
     */
    private void showPassageRegionEditView() {
        localLog("showPassageRegionEditView");
        List<PassageRegion> passageRegionList = mRegionDataBean != null ? mRegionDataBean.getPassageRegion() : null;
        List<PassageRegion> rnPassageRegionList = null;
        if (passageRegionList != null && !passageRegionList.isEmpty()) {
            passageRegionView.clearData();
            // Corners are packed as left-top, left-bottom, right-bottom, right-top (x, y) pairs,
            // mapped to screen together, and loaded with each region's id and roll-brush flag.
            float[] pxy = new float[8];
            for (PassageRegion passageRegion : passageRegionList) {
                pxy[0] = getMapToViewX(passageRegion.getLtx());
                pxy[1] = getMapToViewY(passageRegion.getLty());
                pxy[2] = getMapToViewX(passageRegion.getLbx());
                pxy[3] = getMapToViewY(passageRegion.getLby());
                pxy[4] = getMapToViewX(passageRegion.getRbx());
                pxy[5] = getMapToViewY(passageRegion.getRby());
                pxy[6] = getMapToViewX(passageRegion.getRtx());
                pxy[7] = getMapToViewY(passageRegion.getRty());
                mMatrix.mapPoints(pxy);
                BsQuadrangleEditAttrs bsQuadrangleEditAttrs = new BsQuadrangleEditAttrs(passageRegion.getID(), pxy, passageRegion.getRollBrushLift());
                addPassageRegionEditView(bsQuadrangleEditAttrs);
            }
            passageRegionEditView.setPreAddedCount(passageRegionList.size());
            rnPassageRegionList = passageRegionEditView.buildRnData(this);
        }
        RnSweepRobotEventEmitter.INSTANCE.onChangePassageRegion(this, rnPassageRegionList == null ? Collections.emptyList() : rnPassageRegionList, "");
    }

    /*
     * =============================
     *      public/protected
     * =============================
     */

    @MainThread
    public void addAutoDoor() {
        // The limit check only runs once the edit view exists. The first door is always allowed.
        if (autoDoorEditView != null && autoDoorEditView.getEditAttrsCount() >= MAX_AUTO_DOOR_COUNT) {
            ViewUtils.INSTANCE.showShortToast(getContext(), getResources().getString(R.string.toast_max_add_auto_door, MAX_AUTO_DOOR_COUNT));
            return;
        }
        addAutoDoorEditView(new BsLineEditAttrs());
    }

    public void addAutoDoorEditView(BsLineEditAttrs bsLineEditAttrs) {
        if (autoDoorEditView == null) {
            BsEditLineView newAutoDoorEditView = new BsEditLineView(getContext());
            newAutoDoorEditView.setId(View.generateViewId());
            // 以屏幕宽度的1/3为编辑框初始大小
            float initialSize = computeInitialEditSize();
            newAutoDoorEditView.setInitialSize(initialSize);
            newAutoDoorEditView.setMinSize(computeMinEditSize());
            newAutoDoorEditView.setMaxSize(computeMaxEditSize());
            // On every change the line is converted to map coordinates and checked with
            // isWallValid in grid indices. A failure sets a message and toasts. All doors are
            // emitted with the first error. With no algorithm tool the line counts as valid.
            newAutoDoorEditView.setOnChangeListener((bsEditLineView, bsLineEditAttrs1) -> {
                localLog("autoDoor changed " + bsLineEditAttrs1);
                if (bsLineEditAttrs1 != null) {
                    RectF rectF = new RectF(bsLineEditAttrs1.getStartX(), bsLineEditAttrs1.getStartY(), bsLineEditAttrs1.getStopX(), bsLineEditAttrs1.getStopY());
                    rectF = convertToMapRect(rectF);

                    boolean lineInMap = true;
                    synchronized (algoLock) {
                        if (mAlgorithmToolV2 != null) {
                            int mapX = mMapData.getX();
                            int mapY = mMapData.getY();
                            lineInMap = mAlgorithmToolV2.isWallValid((int) rectF.left - mapX, (int) rectF.top - mapY, (int) rectF.right - mapX, (int) rectF.bottom - mapY);
                        }
                    }
                    String message = "";
                    if (!lineInMap) {
                        message = getResources().getString(R.string.toast_auto_door_cant_outside_map);
                        ViewUtils.INSTANCE.showShortToast(getContext(), message);
                    }
                    bsLineEditAttrs1.setMessage(message);
                }

                RnSweepRobotEventEmitter.INSTANCE.onChangeAutoDoor(YSSweepingRobotV3Map.this, bsEditLineView.buildAutoDoorRnData(YSSweepingRobotV3Map.this), bsEditLineView.retrieveErrorMessage());
                return Unit.INSTANCE;
            });
            // A tap on a door's float rect converts it to an AutoDoor in device terms and reports
            // it as a cloud-mark press.
            newAutoDoorEditView.setOnClickFloatRect((bsEditLineView, bsLineEditAttrs1) -> {
                localLog("autoDoor click rect " + bsLineEditAttrs1);
                AutoDoor autoDoor = bsEditLineView.convertToAutoDoor(YSSweepingRobotV3Map.this, mMatrix, bsLineEditAttrs1);
                RnSweepRobotEventEmitter.INSTANCE.onPressCloudMark(YSSweepingRobotV3Map.this, "autoDoor", autoDoor);
                return Unit.INSTANCE;
            });
            addView(newAutoDoorEditView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            autoDoorEditView = newAutoDoorEditView;
        }

        autoDoorEditView.addLineEditView(bsLineEditAttrs);
    }

    @MainThread
    public void addBuildPoint() {
        if (buildPointEditView != null && buildPointEditView.getEditAttrsCount() >= MAX_BUILD_POINT_COUNT) {
            ViewUtils.INSTANCE.showShortToast(getContext(), getResources().getString(R.string.toast_max_add_build_point, MAX_BUILD_POINT_COUNT));
            return;
        }
        addBuildPointEditView();
    }

    /**
     * 添加禁区
     *
     * @param type "sweep|mop|sweepMop|line": 扫地、拖地、扫拖禁区或虚拟墙
     */
    @MainThread
    public void addForbidden(@NonNull String type) {
        localLog("addForbidden() type " + type);
        // Resetting the swallow counter lets the new element's first finished edit emit at once.
        mShowEditableCount = 0;

        if (ADD_FORBIDDEN_LINE.equals(type)) { // 添加虚拟墙
            if (editableLineViews.size() >= MAX_VIRTUAL_WALL_COUNT) { // 到达最大限制
                ViewUtils.INSTANCE.showShortToast(getContext(), getResources().getString(R.string.toast_max_add_forbid_line, MAX_VIRTUAL_WALL_COUNT));
                return;
            }
            addEditableLineView(-1);
        } else { // 添加禁区
            // Limits are per type. If the type matches none of the three forbidden kinds, no toast
            // is shown and nothing is added.
            if (getForbiddenRegionCount(type) >= MAX_FORBIDDEN_REGION_COUNT) { // 到达最大限制
                String hintMessage = "";
                switch (type) {
                    case ADD_FORBIDDEN_SWEEP:
                        hintMessage = getResources().getString(R.string.toast_max_add_forbid_sweep_area, MAX_FORBIDDEN_REGION_COUNT);
                        break;
                    case ADD_FORBIDDEN_MOP:
                        hintMessage = getResources().getString(R.string.toast_max_add_forbid_mop_area, MAX_FORBIDDEN_REGION_COUNT);
                        break;
                    case ADD_FORBIDDEN_SWEEP_MOP:
                        hintMessage = getResources().getString(R.string.toast_max_add_forbid_sweep_mop_area, MAX_FORBIDDEN_REGION_COUNT);
                        break;
                }
                if (!TextUtils.isEmpty(hintMessage)) {
                    ViewUtils.INSTANCE.showShortToast(getContext(), hintMessage);
                }
                return;
            }
            addEditableRectView(-1, type);
        }
    }

    /**
     * 添加闸机/开关
     */
    @MainThread
    public void addGate() {
        if (gateEditView != null && gateEditView.getEditAttrsCount() >= MAX_GATE_COUNT) {
            ViewUtils.INSTANCE.showShortToast(getContext(), getResources().getString(R.string.toast_max_add_gate, MAX_GATE_COUNT));
            return;
        }
        addGateEditView(new BsIconEditAttrs());
    }

    /**
     * 添加电梯
     */
    @MainThread
    public void addLift() {
        if (liftEditView != null && liftEditView.getEditAttrsCount() >= MAX_LIFT_COUNT) {
            ViewUtils.INSTANCE.showShortToast(getContext(), getResources().getString(R.string.toast_max_add_lift, MAX_LIFT_COUNT));
            return;
        }
        addLiftEditIconView(new BsIconEditAttrs(-1));
    }

    public void addLiftEditIconView(BsIconEditAttrs editAttrs) {
        if (liftEditView == null) {
            BsEditIconView newLiftEditView = new BsEditIconView(getContext());
            newLiftEditView.setId(View.generateViewId());
            newLiftEditView.setBizType(UI_LAYER_LIFT);
            newLiftEditView.setMinSize(computeMinEditSize());
            newLiftEditView.setViewScale(getViewScale());
            newLiftEditView.setOnChangeListener((bsEditIconView, bsIconEditAttrs) -> {
                localLog("lift changed " + bsIconEditAttrs);
                if (bsIconEditAttrs != null) {
                    // Lifts use a fixed 1.2-metre square for the outside-map check. Example: 1.2 /
                    // 0.15 = 8 cells × mapScale 3 gives a 24 px square centred on the icon.
                    String errorMessage = checkEditPointRectValid(bsIconEditAttrs.getPx(), bsIconEditAttrs.getPy(), 1.2f, R.string.toast_lift_cant_outside_map);
                    bsIconEditAttrs.setMessage(errorMessage);
                }
                RnSweepRobotEventEmitter.INSTANCE.onChangeLift(YSSweepingRobotV3Map.this, bsEditIconView.buildLiftRnData(), bsEditIconView.retrieveErrorMessage());
                return Unit.INSTANCE;
            });
            addView(newLiftEditView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            liftEditView = newLiftEditView;
        }

        liftEditView.setMapRotateDegree(getMapRotateDegree());
        liftEditView.addIconEditAttrs(editAttrs);
    }

    /**
     * 添加指定通道
     */
    @MainThread
    public void addPassageRegion(boolean rollBrushLift) {
        if (passageRegionEditView != null && passageRegionEditView.getEditAttrsCount() >= MAX_PASSAGE_REGION_COUNT) {
            ViewUtils.INSTANCE.showShortToast(getContext(), getResources().getString(R.string.toast_max_add_passage_region, MAX_PASSAGE_REGION_COUNT));
            return;
        }
        addPassageRegionEditView(new BsQuadrangleEditAttrs(rollBrushLift));
    }

    /**
     * 自定义清扫区域
     *
     * @param type        "rect|circle": 指定区域清扫或续建自定义区域
     * @param astConfig   清扫区域属性
     */
    @MainThread
    public void addRegion(@NonNull String type, @Nullable Config astConfig) {
        mShowEditableCount = 0;
        mIsShowRegionClean = astConfig != null;
        // The limit counts every rect edit box, including forbidden ones if any are shown.
        int size = editableRectViews.size();
        LogUtil.debugLog(TAG, "addRegion() type " + type + ", cleanConfig " + astConfig + ", size " + size);

        if (size >= MAX_REGION_COUNT) { // 到达最大限制
            ViewUtils.INSTANCE.showShortToast(getContext(), getResources().getString(R.string.toast_max_add_region, MAX_REGION_COUNT));
            return;
        }
        addEditableCustomRegionView(type, 0, astConfig);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // 兼容地图旋转
        if (child instanceof BaseMapView) {
            // Only the base map is drawn through mMatrix on the canvas. canvas.setMatrix replaces
            // the current matrix for that child, and the save/restore keeps it from leaking into
            // other children. Every other layer applies the matrix itself through transform.
            int save = canvas.save();
            canvas.setMatrix(mMatrix);
            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(save);
            return result;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    public MapData getMapData() {
        return mMapData;
    }

    public int getMapRotateDegree() {
        if (mMapData != null) {
            return mMapData.getRotateDegree();
        }
        return 0;
    }

    public float getMapScale() {
        return baseMapView.getMapScale();
    }

    public float getMapToViewX(float mapX) {
        return baseMapView.getMapToViewX(mapX);
    }

    public float getMapToViewY(float mapY) {
        return baseMapView.getMapToViewY(mapY);
    }

    @Override
    public PointerEvents getPointerEvents() {
        return PointerEvents.NONE;
    }

    public SparseIntArray getTypeColorMap() {
        return mTypeToColorMap;
    }

    @NonNull
    public Matrix getViewMatrix() {
        return mMatrix;
    }

    public float getViewScale() {
        return baseMapView.getViewScale();
    }

    public float getViewToMapX(float screenX) {
        return baseMapView.getViewToMapX(screenX);
    }

    public float getViewToMapY(float screenY) {
        return baseMapView.getViewToMapY(screenY);
    }

    @MainThread
    public boolean handleMotionDown(@NonNull MotionEvent event) {
        return baseMapView.handleMotionDown(event);
    }

    @MainThread
    public void handleMotionMove(@NonNull MotionEvent event) {
        baseMapView.handleMotionMove(event);
    }

    @MainThread
    public void handleMotionPointerDown(@NonNull MotionEvent event) {
        baseMapView.handleMotionPointerDown(event);
    }

    @MainThread
    public void handleMotionPointerUp(@NonNull MotionEvent event) {
        baseMapView.handleMotionPointerUp(event);
    }

    @MainThread
    public void handleMotionUp(@NonNull MotionEvent event) {
        baseMapView.handleMotionUp(event);
    }

    public boolean isScaleEnable() {
        return mScaleEnable;
    }

    public boolean isTranslateEnable() {
        return mTranslateEnable;
    }

    /**
     * 计算指定坐标是否在地图区域内
     *
     * @param x View坐标
     * @param y View坐标
     * @return true-在地图内
     */
    public boolean mapContains(float x, float y) {
        // Returns true when no map is loaded. Bounds are half-open: with X 100 and W 50, map x
        // 149.9 is inside and 150 is not.
        if (mMapData == null) {
            return true;
        }

        float mapX = getViewToMapX(x);
        float mapY = getViewToMapY(y);
        return mapX >= mMapData.getX() && mapX < mMapData.getX() + mMapData.getW() && mapY >= mMapData.getY() && mapY < mMapData.getY() + mMapData.getH();
    }

    /**
     * 将地图尺寸值转化为未缩放的View中的尺寸值
     */
    public float mapSizeToPureViewSize(float mapSize) {
        // Metres to pixels at the current map scale but ignoring view zoom. Example: 1.2 m / 0.15
        // = 8 cells × mapScale 3 = 24 px.
        return mapSize / REAL_SIZE_RATIO * baseMapView.getMapScale();
    }

    /**
     * 将地图尺寸值转化为View中的尺寸值
     */
    public float mapSizeToView(float mapSize) {
        // Same as mapSizeToPureViewSize, multiplied by the view zoom. Example: 24 px at viewScale
        // 2 is 48 px.
        return mapSize / REAL_SIZE_RATIO * baseMapView.getMapScale() * baseMapView.getViewScale();
    }

    @Override
    protected void onAttachedToWindow() {
        // The whole layered map is drawn into a hardware layer.
        super.onAttachedToWindow();
        // 开启硬件加速图层
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The algorithm is destroyed on its pool after already queued work. Pending map, region
        // and path jobs are disposed, the spring-back timer cancelled, and the thread pools keyed
        // by this instance's hash code stopped.
        super.onDetachedFromWindow();
        LogUtil.debugLog(TAG, "onDetachedFromWindow");
        destroyAlgoTool();
        try{
            compositeDisposable.clear();
        }catch (Throwable throwable) {
        }
        if (mRxTimerUtils != null){
            mRxTimerUtils.cancelAll();
            mRxTimerUtils = null;
        }
        ThreadScheduler.stopAllThreadPool(hashCode());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        localLog("onSizeChanged() w " + w + ", h " + h);
    }

    /**
     * 请求布局后主动进行测量和布局
     */
    @Override
    public void requestLayout() {
        // Every layout request also posts requestLayoutRunnable, which measures and lays out this
        // view itself at its current size.
        super.requestLayout();
        post(requestLayoutRunnable);
    }

    /**
     * 设置建区域是否可以选择
     *
     * @param canSelect true 可以点击
     */
    public void setBuildRegionCanSelect(boolean canSelect) {
        mBuildRegionCanSelect = canSelect;
    }

    /**
     * 设置清扫配置相关参数
     *
     * @param cleanConfig 清扫配置相关参数
     */
    @MainThread
    public void setCleanConfigData(@Nullable CleanConfig cleanConfig) {
        // Builds friendly orders from the order list with 1-based positions. Example: order [5, 2]
        // yields room 5 at 1 and room 2 at 2. The point fields of each config are reset, and
        // positions are computed only once the map is processed.
        mCleanConfig = cleanConfig;
        if (cleanConfig != null) {
            List<Integer> order = cleanConfig.getOrder();
            List<FriendlyOrder> mapOrderList = new ArrayList<>();
            if (order != null) {
                for (int i = 0, len = order.size(); i < len; i++) {
                    Integer integer = order.get(i);
                    mapOrderList.add(new FriendlyOrder(integer, i + 1, new PointF(), new PointF(), new PointF()));
                }
            }
            cleanConfig.setFriendlyOrder(mapOrderList);

            List<Config> configList = cleanConfig.getConfig();
            if (configList != null) {
                for (Config config : configList) {
                    config.setOriginPoint(new PointF());
                    config.setTransformedPoint(new PointF());
                    config.setCenterPoint(new PointF());
                }
            }
        }

        // 处理数据
        if (mIsMapProcessed) {
            processCleanConfigPoint(mCleanConfig);
            if (configBubbleView != null) {
                configBubbleView.setCleanConfigData(mCleanConfig);
            }
        }
    }

    /**
     * 绘制配置处理
     *
     * @param drawConfig 绘制配置
     */
    @MainThread
    public void setDrawConfigBean(@NonNull DrawConfig drawConfig) {
        // The sorted order is the order views are added, and later children draw on top. Layers
        // that already exist are not re-added; only their style and visibility are applied. The
        // current UI layer is re-applied at the end, so its edit views are built again.
        mDrawConfig = drawConfig;

        // 对绘制列表进行排序
        List<BaseElement> drawElementList = DrawConfigUtils.sortDrawElements(drawConfig);
        localLog("setDrawConfigBean sorted config " + drawElementList);
        for (BaseElement baseElement : drawElementList) {
            if (baseElement instanceof Map) {
                addBaseMapView(baseElement);
            } else if (baseElement instanceof Room) {
                addRegionView(baseElement);
            } else if (baseElement instanceof Obstacle) {
                addObstacleView(baseElement);
            } else if (baseElement instanceof ForbiddenRegion) {
                addForbiddenRegionView(baseElement);
            } else if (baseElement instanceof ForbiddenLine) {
                addVirtualWallView(baseElement);
            } else if (baseElement instanceof BuildRegion) {
                addCustomRegionView(baseElement);
            } else if (baseElement instanceof TempRegion) {
                addTempSweepView(baseElement);
            } else if (baseElement instanceof Path) {
                addPathView(baseElement);
            } else if (baseElement instanceof Robot) {
                addRobotIconView(baseElement);
            } else if (baseElement instanceof RoomName) {
                addRoomNameView(baseElement);
            } else if (baseElement instanceof Pile) {
                addPileIconView(baseElement);
            } else if (baseElement instanceof RoomClean) {
                addCleanConfigView(baseElement);
            } else if (baseElement instanceof PassageRegionLayer) {
                addPassageRegionView(baseElement);
            } else if (baseElement instanceof LiftLayer) {
                addLiftIconView(baseElement);
            } else if (baseElement instanceof AutoDoorLayer) {
                addAutoDoorView(baseElement);
            } else if (baseElement instanceof GateLayer) {
                addGateView(baseElement);
            }
        }
        setUiLayerType(mUiLayerType);
    }

    /**
     * 设置地图相关数据
     *
     * @param mapData 地图数据
     */
    @MainThread
    public void setMapData(@Nullable final MapData mapData) {
        // The rotation-changed flag compares the current map with the new one. A null map clears
        // grid, border, obstacle and charger data without touching region or path data;
        // baseMapView, regionView and obstacleView must exist on that path.
        mIsRotatedMap = mMapData != null && mapData != null && mMapData.getRotateDegree() != mapData.getRotateDegree(); // 角度改变就应该刷新数据
        localLog("setMapData() called isRotate " + mIsRotatedMap);
        if (mapData == null) {
            mBaseMapPoints.clear();
            baseMapView.clearData();

            regionView.setMapBorderList(Collections.emptyList());

            mObstaclePoints.clear();
            mShortObstaclePoints.clear();
            obstacleView.clearData();

            if (pileIconView != null) {
                pileIconView.setPosition(0, 0);
            }
            originMapData = null;
            return;
        }

        mIsMapProcessed = false;
        // A deep copy keeps the unrotated values, because the steps below rotate the caller's
        // mapData in place and keep it as mMapData.
        originMapData = GsonConverter.INSTANCE.deepCopyObject(mapData);
        if (mapDataDispose != null && !mapDataDispose.isDisposed()) {
            compositeDisposable.remove(mapDataDispose);
            mapDataDispose = null;
        }

        // On this instance's map-data pool, grid lists come from MapDataCache when the key
        // matches, otherwise they are decoded and rotated, then cached. The map points are
        // rotated, the algorithm fed, and mMapData published. Only then is mIsMapProcessed set.
        Observable.create(emitter -> {
            final int mapX = mapData.getX();
            final int mapY = mapData.getY();
            final int mapWidth = mapData.getW();
            final int mapHeight = mapData.getH();
            final int mapRotateDegEntity = mapData.getRotateDegree();

            mBaseMapPoints.clear();
            mObstaclePoints.clear();
            mShortObstaclePoints.clear();

            // 地图数据缓存key：设备序列号-地图ID-地图版本-地图类型-旋转角度
            String dataKey = mapDataCacheKey(mapData);
            MapDataCache dataCache = MapDataCacheManager.INSTANCE.getMapData(dataKey);
            final List<MapSquare> baseMapPoints;
            final List<MapSquare> obstaclePoints;
            final List<MapSquare> shortObstaclePoints;
            if (dataCache != null) {
                baseMapPoints = dataCache.getBaseMapList();
                obstaclePoints = dataCache.getObstacleList();
                shortObstaclePoints = dataCache.getShortObstacleList();
                localLog("setMapData reuse cache key " + dataKey);
            } else {
                long begin = SystemClock.elapsedRealtime();
                baseMapPoints = new ArrayList<>();
                obstaclePoints = new ArrayList<>();
                shortObstaclePoints = new ArrayList<>();
                MapDataDecodeUtil dataDecoder = new MapDataDecodeUtil();
                dataDecoder.decode(mapData.getMapData(), mapWidth, mapX, mapY, baseMapPoints, obstaclePoints, shortObstaclePoints);
                long temp = SystemClock.elapsedRealtime();
                MapRotateUtils.rotateMapDataSquare(mapX, mapY, mapWidth, mapHeight, mapRotateDegEntity, baseMapPoints, obstaclePoints, shortObstaclePoints);
                localLog("setMapData decode mapData cost " + (temp - begin) + "ms" + ", rotate map cost " + (SystemClock.elapsedRealtime() - temp) + "ms, key " + dataKey);
                dataCache = new MapDataCache(baseMapPoints, obstaclePoints, shortObstaclePoints);
                MapDataCacheManager.INSTANCE.putMapData(dataKey, dataCache);
            }

            localLog("decoded map size: base " + baseMapPoints.size() + ", obstacle " + obstaclePoints.size() + ", short obstacle " + shortObstaclePoints.size());
            mBaseMapPoints.addAll(baseMapPoints);
            mObstaclePoints.addAll(obstaclePoints);
            mShortObstaclePoints.addAll(shortObstaclePoints);
            MapRotateUtils.rotateMapDataPoint(mapRotateDegEntity, mapX, mapY, mapWidth, mapHeight, mapData);
            callAlgoMapData(mapData);

            mMapData = mapData;
            mIsMapProcessed = true;
            emitter.onComplete();
        }).subscribeOn(Schedulers.from(ThreadScheduler.mapDataThreadPool(hashCode()))).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mapDataDispose = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(@NonNull Object o) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.warnLog(TAG, "setMapData onError", e);
            }

            @Override
            public void onComplete() {
                localLog("setMapData onComplete");
                // 设置地图数据
                List<MapSquare> highPriorityData = hasRegionBoundingBox() ? Collections.emptyList() : mBaseMapPoints;
                baseMapView.setData(mapData, highPriorityData);
                baseMapView.post(YSSweepingRobotV3Map.this::refreshAllViews);
            }
        });
    }

    @MainThread
    public void setMapStyle(@NonNull MapStyle mapStyle) {
        mMapStyle = mapStyle;
        if (baseMapView != null) {
            baseMapView.setMapStyle(mapStyle);
        }
    }

    /**
     * 设置房间可选择数量的限制（0-无限制，>0-具体限制）
     *
     * @param maxSelectable 房间可选择数量的限制（0-无限制，>0-具体限制）
     */
    public void setMaxSelectableRoom(int maxSelectable) {
        // 0 means unlimited, 1 replaces the selection on each tap, larger values cap it, and a
        // negative value turns room selection off in onClick.
        mMaxSelectableRoom = maxSelectable;
    }

    @MainThread
    public void setOrderRegionIds(@NonNull java.util.Map<Integer, Integer> orderRegionIds) {
        // The map is copied, so later changes to the caller's map do not reach the stored order.
        mIdOrderMap.clear();
        mIdOrderMap.putAll(orderRegionIds);
        if (roomNameView != null) {
            roomNameView.setOrder(orderRegionIds);
        }
    }

    @MainThread
    public void setPathData(@Nullable PathDataBean pathDataBean) {
        // The raw data is kept. Rotation runs now if the map is processed, otherwise later from
        // refreshAllViews. A null clears the path and parks the robot at (0, 0); robotIconView
        // must exist then.
        originPathData = pathDataBean;
        if (pathDataBean != null) {
            if (mIsMapProcessed) {
                processPathData();
            }
        } else {
            mPathDataBean = null;
            if (pathView != null) {
                pathView.clearData();
            }
            robotIconView.setPosition(0, 0, 0);
        }
    }

    @MainThread
    public void setPileIcon(@NonNull String pileIcon) {
        mPileIcon = pileIcon;
        if (pileIconView != null) {
            pileIconView.setIcon(pileIcon);
        }
    }

    @MainThread
    public void setRegionData(@Nullable RegionDataBean regionDataBean) {
        // The raw data is kept and processed once the map is ready. A null clears every
        // region-driven layer at once.
        originRegionData = regionDataBean;
        if (regionDataBean != null) {
            if (mIsMapProcessed) {
                // 解析房间或自定义区域数据
                processRegionData();
            }
        } else {
            mRegionDataBean = null;
            clearRegionRelatedView();
        }
    }

    @MainThread
    public void setRegionNameMode(int mode) {
        mRegionNameMode = mode;
        if (roomNameView != null) {
            roomNameView.setRegionNameMode(mode);
        }
    }

    @MainThread
    public void setRobotIcon(@NonNull String robotIcon) {
        mRobotIcon = robotIcon;
        if (robotIconView != null) {
            robotIconView.setIcon(robotIcon);
        }
    }

    public void setScaleEnable(boolean scaleEnable) {
        mScaleEnable = scaleEnable;
    }

    public void setScaleType(int scaleType) {
        this.mScaleType = scaleType;
    }

    /**
     * 设置选中房间是否相邻
     *
     * @param selectRoomAdjacent 选中房间是否相邻
     */
    public void setSelectRoomAdjacent(boolean selectRoomAdjacent) {
        this.mSelectRoomAdjacent = selectRoomAdjacent;
    }

    @MainThread
    public void setSelectedRegionIds(@NonNull Set<Integer> selectedRegionIds) {
        mSelectedRegionIds.clear();
        mSelectedRegionIds.addAll(selectedRegionIds);
        if (roomNameView != null) {
            roomNameView.setSelections(selectedRegionIds);
        }

        if (selectedRegionIds.isEmpty()) {
            mTransformListener.selectedRooms.clear();
        } else {
            for (Integer id : selectedRegionIds) {
                if (!mTransformListener.selectedRooms.containsKey(id)) {
                    mTransformListener.selectedRooms.put(id, new Point());
                }
            }
        }
    }

    @MainThread
    public void setTempRegionData(@Nullable TempRegionData tempRegionData) {
        // Temp data drives two things: the room masks shared by regionView and roomNameView, and
        // the temp areas, rotated once the map is ready. A null clears both.
        originTempRegionData = tempRegionData;
        if (tempRegionData != null) {
            List<Integer> swpRoomIds = tempRegionData.getSwpRoomIds();
            mSelectedRoomIds.clear();
            if (swpRoomIds != null) {
                mSelectedRoomIds.addAll(swpRoomIds);
            }
            if (regionView != null) {
                regionView.setSelections(mSelectedRoomIds);
            }
            if (roomNameView != null) {
                roomNameView.setMasks(mSelectedRoomIds);
            }

            List<SwpTempArea> swpTempAreaList = tempRegionData.getSwpTempArea();
            mTempAreaList.clear();
            if (swpTempAreaList != null) {
                mTempAreaList.addAll(swpTempAreaList);
            }
            if (mIsMapProcessed) {
                refreshTempSweepView();
            }
        } else {
            mTempAreaList.clear();
            mSelectedRoomIds.clear();
            if (tempSweepView != null) {
                tempSweepView.clearData();
            }
        }
    }

    public void setTranslateEnable(boolean translateEnable) {
        mTranslateEnable = translateEnable;
    }

    public void setType(String type) {
        // Switches regionView edit mode right away. Cache keys and obstacle modes use the new type
        // the next time they are computed.
        mMapType = type;
        if (regionView != null) {
            regionView.setIsEdit(MAP_TYPE_EDIT.equals(mMapType));
        }
    }

    @MainThread
    public void setUiLayerType(@NonNull String uiLayerType) {
        localLog("setUiLayerType " + uiLayerType);
        // Touch handling on the base map is re-enabled on every call; only the separate layer
        // turns it off, so the drag line gets the gestures. Edit views are torn down only when
        // switching to none, which also restores the static layers.
        baseMapView.setHandleOnTouchEvent(true);
        switch (uiLayerType) {
            case UI_LAYER_NONE: {
                // 隐藏编辑框和输入框等View
                hideUiLayerView();

                // 恢复显示禁区、虚拟墙和自定义区域
                if (mRegionDataBean != null) {
                    if (forbiddenRegionView != null) {
                        forbiddenRegionView.setData(mRegionDataBean.getForbiddenRegion());
                    }
                    if (virtualWallView != null) {
                        virtualWallView.setData(mRegionDataBean.getVirtualWall());
                    }
                    if (customRegionView != null) {
                        customRegionView.setData(mRegionDataBean.getCustomRegion());
                    }
                }
                break;
            }
            case UI_LAYER_SEPARATE: {
                showDragLineView();
                baseMapView.setHandleOnTouchEvent(false);
                break;
            }
            case UI_LAYER_REGION_BUILD: {
                showCustomRegionView();
                break;
            }
            case UI_LAYER_FORBID_REGION: {
                showForbiddenRegionView();
                break;
            }
            case UI_LAYER_FORBID_LINE: {
                showForbiddenLineView();
                break;
            }
            case UI_LAYER_PASSAGE_REGION: {
                showPassageRegionEditView();
                break;
            }
            case UI_LAYER_AUTO_DOOR: {
                showAutoDoorEditView();
                break;
            }
            case UI_LAYER_LIFT: {
                showLiftEditView();
                break;
            }
            case UI_LAYER_GATE: {
                showGateEditView();
                break;
            }
            case UI_LAYER_CLOUD_MARK: {
                gateView.setDrawUnMarked(true);
                liftIconView.setDrawUnMarked(true);
                break;
            }
            case UI_LAYER_CONTINUE_BUILD_MAP: {
                // 建图完成初始化编辑点
                RnSweepRobotEventEmitter.INSTANCE.onChangeBuildPoint(this, Collections.emptyList(), "");
                break;
            }
            case UI_LAYER_FORBID_REGION_AND_LINE: {
                // 初始化禁区编辑框或者计算虚拟墙
                if (editableRectViews.isEmpty()) {
                    showForbiddenRegionView();
                }
                if (editableLineViews.isEmpty()) {
                    showForbiddenLineView();
                }
                break;
            }
            case UI_LAYER_REGION_MOVE: {
                removeMoveTargetView(interactMoveTargetView);
                interactMoveTargetView = showMoveTargetView();
                break;
            }
        }
        mUiLayerType = uiLayerType;
    }

    @MainThread
    public void updateAutoDoor(AutoDoor autoDoor) {
        // Applies an externally changed door to the matching edit attrs and emits all doors with
        // the first error. Does nothing outside the door layer.
        if (autoDoorEditView != null) {
            autoDoorEditView.updateEditAttrs(autoDoor, this);
            RnSweepRobotEventEmitter.INSTANCE.onChangeAutoDoor(this, autoDoorEditView.buildAutoDoorRnData(this), autoDoorEditView.retrieveErrorMessage());
        }
    }

    /**
     * Receives gestures from BaseMapView. Clicks become room or custom-region selections and moves
     * of the target marker; transforms are fanned out to every layer and edit view.
     */
    private class TransformListener implements BaseMapView.OnTransformListener {

        /**
         * Insertion order is kept, so rooms are reported to React Native in the order they were
         * selected. Values are the tapped grid points used for adjacency checks.
         */
        private final HashMap<Integer, Point> selectedRooms = new LinkedHashMap<>(); // 多选模式下选中的房间和点击的位置（后续无限制选择需要使用）
        private volatile boolean roomsCanBeMerged = false;
        private volatile String errorMessage = "";

        private boolean mIsTranslated;
        private boolean mIsScaled;
        /**
         * A name-label tap stores its room id here before replaying onClick. Negative ids above
         * -32768 are custom regions and positive ids are rooms; each consumer resets it to -32768
         * after use.
         */
        private int roomIdByClick = -32768; // 点击RoomName View时是点击的某个RegionName对应的房间，-32768 表示无

        /**
         * 处理自定义区域点击事件
         */
        private boolean handleCustomRegionClickEvent(float mapX, float mapY, int roomX, int roomY) {
            // Returns false, so the caller falls back to algorithm room lookup, when selection is
            // disabled or no custom region is hit. A found id is non-negative only if the region
            // id is; the 0 used for not found is treated as a miss.
            if (!mBuildRegionCanSelect) {
                return false;
            }

            // 点击的是自定义区域名称时直接使用其ID，否则查找包含点击坐标的矩形自定义区域
            int roomIdByCustomRegion = roomIdByClick;
            if (roomIdByCustomRegion < 0 && roomIdByCustomRegion > -32768) {
                roomIdByClick = -32768;
            } else {
                roomIdByCustomRegion = 0; // 未找到时不为负数
                if (mRegionDataBean != null) {
                    List<CustomRegion> customRegionList = mRegionDataBean.getCustomRegion();
                    if (customRegionList != null) {
                        for (CustomRegion region : customRegionList) {
                            if ("rectangle".equals(region.getAreaType())) {
                                Area area = region.getArea();
                                boolean contains = area.contains(mapX, mapY);
                                if (contains) {
                                    roomIdByCustomRegion = region.getID();
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (roomIdByCustomRegion >= 0) {
                return false;
            }

            // Custom-region selections use the same limit rules as rooms. The result is emitted
            // here directly rather than through the algorithm query.
            if (mMaxSelectableRoom == 1) {
                handleOneLimitSelection(roomX, roomY, roomIdByCustomRegion);
            } else if (mMaxSelectableRoom > 1) {
                handleMaxLimitSelection(roomX, roomY, roomIdByCustomRegion);
            } else if (mMaxSelectableRoom == 0) {
                handleUnLimitSelection(roomX, roomY, roomIdByCustomRegion);
            }

            boolean enableToMerge = mSelectRoomAdjacent && roomsCanBeMerged;
            RnSweepRobotEventEmitter.INSTANCE.onSelectRegion(YSSweepingRobotV3Map.this, SweepRobotUtils.mapToPrimitiveArray(selectedRooms), enableToMerge, errorMessage);
            return true;
        }

        private void handleMaxLimitSelection(int roomX, int roomY, int roomId) {
            // Example with limit 2 and {3, 5} selected: tapping 5 removes it, tapping 7 only
            // toasts. Below the limit, with adjacency required, seeRoomCanBeMerge decides;
            // otherwise the room is added. Reaching the limit marks the set mergeable.
            roomsCanBeMerged = false;
            if (selectedRooms.size() >= mMaxSelectableRoom) {
                // 达到房间数量上限，只能删除已有房间
                roomsCanBeMerged = true;
                if (selectedRooms.containsKey(roomId)) {
                    selectedRooms.remove(roomId);
                } else {
                    String toast = getResources().getString(R.string.toast_max_select_room, mMaxSelectableRoom);
                    post(() -> ViewUtils.INSTANCE.showShortToast(getContext(), toast));
                }
            } else if (selectedRooms.containsKey(roomId)) {
                // 删除已有的房间
                selectedRooms.remove(roomId);
                roomsCanBeMerged = true;
            } else if (mSelectRoomAdjacent) {
                // 尚未达到房间数量上限，判断是否相邻
                seeRoomCanBeMerge(roomX, roomY, roomId);
            } else {
                // 尚未达到房间数量上限，直接添加
                selectedRooms.put(roomId, new Point(roomX, roomY));
            }
        }

        private void handleOneLimitSelection(int roomX, int roomY, int roomId) {
            // Re-posts itself onto the main thread when called from the algorithm pool, so the map
            // is always changed there.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                post(() -> handleOneLimitSelection(roomX, roomY, roomId));
                return;
            }
            if (selectedRooms.size() >= 1) {
                // 修改已有的房间
                selectedRooms.clear();
            }
            selectedRooms.put(roomId, new Point(roomX, roomY));
        }

        private void handleUnLimitSelection(int roomX, int roomY, int roomId) {
            // Removing a room while adjacency is required checks that each remaining room can
            // merge with at least one other. Example: with {1, 2, 3} left, if 3 merges with
            // neither 1 nor 2 its count reaches 2 = size - 1 and the set is not mergeable. With 0
            // or 1 rooms left it is mergeable. The removal itself is posted to the main thread.
            roomsCanBeMerged = false;
            if (selectedRooms.containsKey(roomId)) {
                if (mSelectRoomAdjacent) {
                    Set<Integer> oldRoomIds = new HashSet<>(selectedRooms.keySet());
                    oldRoomIds.remove(roomId);
                    if (oldRoomIds.isEmpty() || oldRoomIds.size() == 1) {
                        // 删除后只剩一个或没有房间，无需判断是否相邻
                        roomsCanBeMerged = true;
                    } else {
                        List<Integer> newRoomIds = new ArrayList<>(oldRoomIds);
                        int canBeMergedCount;
                        int newRoomIdsLength = newRoomIds.size();
                        for (int i = 0; i < newRoomIdsLength; ++i) {
                            canBeMergedCount = 0;
                            Point otherRoomPoint1 = selectedRooms.get(newRoomIds.get(i));
                            for (int j = 0; j < newRoomIdsLength; j++) {
                                if (i == j) {
                                    continue;
                                }

                                Point otherRoomPoint2 = selectedRooms.get(newRoomIds.get(j));
                                boolean canBeMerged = false;
                                synchronized (algoLock) {
                                    if (mAlgorithmToolV2 != null) {
                                        canBeMerged = mAlgorithmToolV2.canBeMerged(otherRoomPoint2.y, otherRoomPoint2.x, otherRoomPoint1.y, otherRoomPoint1.x);
                                    }
                                }

                                if (canBeMerged) {
                                    // 1，发现一个相邻的房间
                                    roomsCanBeMerged = true;
                                    break;
                                } else {
                                    // 2，统计不相邻的房间数
                                    canBeMergedCount++;
                                }
                            }
                            if (canBeMergedCount == newRoomIdsLength - 1) {
                                roomsCanBeMerged = false;
                                break;
                            }
                        }
                    }
                    if (!roomsCanBeMerged) {
                        errorMessage = getResources().getString(R.string.toast_merge_room_exist_not_linked_region);
                    }
                    post(() -> {
                        selectedRooms.remove(roomId);
                        if (!roomsCanBeMerged) {
                            ViewUtils.INSTANCE.showShortToast(getContext(), errorMessage);
                        }
                    });
                } else {
                    // 删除已有的房间
                    selectedRooms.remove(roomId);
                }
            } else if (mSelectRoomAdjacent) {
                // 判断是否相邻
                seeRoomCanBeMerge(roomX, roomY, roomId);
            } else {
                // 直接添加
                selectedRooms.put(roomId, new Point(roomX, roomY));
            }
        }

        /**
         * 是否能够相邻
         */
        private void seeRoomCanBeMerge(int roomX, int roomY, int roomId) {
            // With nothing selected the room is accepted. Otherwise it needs canBeMerged with at
            // least one selected room's tap point, with arguments passed as (y, x). The add or the
            // toast is posted to the main thread. Callers reset roomsCanBeMerged to false first.
            Set<Integer> oldKeys = selectedRooms.keySet();
            if (selectedRooms.isEmpty()) {
                roomsCanBeMerged = true;
            } else {
                for (Integer oldKey : oldKeys) {
                    Point oldValue = selectedRooms.get(oldKey);
                    boolean canBeMerged = false;
                    synchronized (algoLock) {
                        if (mAlgorithmToolV2 != null) {
                            canBeMerged = mAlgorithmToolV2.canBeMerged(oldValue.y, oldValue.x, roomY, roomX);
                        }
                    }
                    if (canBeMerged) {
                        roomsCanBeMerged = true;
                        break;
                    }
                }
            }
            if (!roomsCanBeMerged) {
                errorMessage = getResources().getString(R.string.toast_merge_room_select_linked_region);
            }
            post(() -> {
                if (roomsCanBeMerged) {
                    selectedRooms.put(roomId, new Point(roomX, roomY));
                } else {
                    ViewUtils.INSTANCE.showShortToast(getContext(), errorMessage);
                }
            });
        }

        @SuppressLint("CheckResult")
        @Override
        public void onClick(float px, float py) {
            localLog("onClick x " + px + ", y " + py + ", maxSelectableRoom " + mMaxSelectableRoom + ", selectRoomAdjacent " + mSelectRoomAdjacent);
            // 将点击位置的坐标还原为当前缩放倍数下正常View坐标
            float[] pxyPoint = new float[2];
            pxyPoint[0] = px;
            pxyPoint[1] = py;
            SweepRobotUtils.invertAndMapPoints(pxyPoint, mMatrix);
            if (UI_LAYER_REGION_MOVE.equals(mUiLayerType) && mapContains(pxyPoint[0], pxyPoint[1]) && interactMoveTargetView != null) {
                interactMoveTargetView.setClickLocation(pxyPoint[0], pxyPoint[1]);
                return;
            }
            if (UI_LAYER_CLOUD_MARK.equals(mUiLayerType)) {
                Lift lift = liftIconView.onClickLift(px, py);
                if (lift != null) {
                    // 只选中电梯，不选中闸机/开关
                    gateView.clearSelected();
                    RnSweepRobotEventEmitter.INSTANCE.onPressCloudMark(YSSweepingRobotV3Map.this, "lift", lift);
                    return;
                }
                Gate gate = gateView.onClickGate(px, py);
                if (gate != null) {
                    // 只选中闸机/开关，不选中电梯
                    liftIconView.clearSelected();
                    RnSweepRobotEventEmitter.INSTANCE.onPressCloudMark(YSSweepingRobotV3Map.this, "gate", gate);
                    return;
                }
            }
            if (UI_LAYER_GATE.equals(mUiLayerType) && inputEditText != null) {
                ViewUtils.INSTANCE.hideSoftInput(inputEditText);
            }

            // 房间可选择数量为负数时不支持选择
            if (mMaxSelectableRoom < 0) {
                return;
            }

            // 当前正在指定区域清扫，不进行房间选择
            if (mIsShowRegionClean) {
                return;
            }
            // 主地图中无数量限制且仅显示名称时，不支持选择房间
            if (mMaxSelectableRoom == 0 && mRegionNameMode == REGION_NAME_MODE_NAME && MAP_TYPE_MAIN.equals(mMapType)) {
                return;
            }

            if (mMapData == null) {
                return;
            }
            // Grid indices relative to the origin are what the algorithm's room lookup and
            // adjacency checks expect.
            float mapX = getViewToMapX(pxyPoint[0]);
            int roomX = (int) (mapX - mMapData.getX());
            float mapY = getViewToMapY(pxyPoint[1]);
            int roomY = (int) (mapY - mMapData.getY());
            errorMessage = "";

            // 判断是否为自定义区域点击
            boolean operateSuccess = handleCustomRegionClickEvent(mapX, mapY, roomX, roomY);
            if (operateSuccess) {
                return;
            }

            Single<String> algoResultSingle = Single.create(emitter -> {
                // A positive id from a name label is used directly. Otherwise the algorithm
                // returns the room at the grid point, and a negative id ends without emitting.
                int roomId = roomIdByClick;
                if (roomId > 0) {
                    roomIdByClick = -32768;
                } else {
                    synchronized (algoLock) {
                        if (mAlgorithmToolV2 != null) {
                            roomId = mAlgorithmToolV2.getRoomId(roomX, roomY);
                        } else {
                            roomId = -1;
                        }
                    }
                }
                localLog("onClick. roomId " + roomId);
                if (roomId < 0) {
                    return;
                }

                if (mMaxSelectableRoom == 1) {
                    handleOneLimitSelection(roomX, roomY, roomId);
                } else if (mMaxSelectableRoom > 1) {
                    handleMaxLimitSelection(roomX, roomY, roomId);
                } else if (mMaxSelectableRoom == 0) {
                    handleUnLimitSelection(roomX, roomY, roomId);
                }
                emitter.onSuccess(TAG);
            });
            // Emission is posted once more so it runs after selection changes that the handlers
            // themselves posted. Adjacency checks also expire the region cache.
            algoResultSingle.subscribeOn(Schedulers.from(ThreadScheduler.parseThreadPool(YSSweepingRobotV3Map.this.hashCode()))).observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {
                post(() -> {
                    boolean enableToMerge = mSelectRoomAdjacent && roomsCanBeMerged;
                    RnSweepRobotEventEmitter.INSTANCE.onSelectRegion(YSSweepingRobotV3Map.this, SweepRobotUtils.mapToPrimitiveArray(selectedRooms), enableToMerge, errorMessage);
                });
                if (mSelectRoomAdjacent) {
                    makeRoomDataCacheExpired();
                }
            }, e -> {
                LogUtil.warnLog(TAG, "onClick getRoomId", e);
            });

        }

        @Override
        public void onScale(float scaleRatio, float ratio, float focusX, float focusY) {
            mIsScaled = true;
            roomNameView.changeScale(ratio);
            if (forbiddenRegionView != null) {
                forbiddenRegionView.changeScale(ratio);
            }
            if (liftIconView != null) {
                liftIconView.changeScale(ratio);
            }
            if (gateView != null) {
                gateView.changeScale(ratio);
            }

            for (EditableRectView editableRectView : editableRectViews) {
                editableRectView.scale(scaleRatio, focusX, focusY);
            }
            for (EditableLineView editableLineView : editableLineViews) {
                editableLineView.scale(scaleRatio, focusX, focusY);
            }

            if (passageRegionEditView != null) {
                passageRegionEditView.onScale(scaleRatio, focusX, focusY);
            }
            if (autoDoorEditView != null) {
                autoDoorEditView.onScale(scaleRatio, focusX, focusY);
            }
            if (buildPointEditView != null) {
                buildPointEditView.onScale(scaleRatio, focusX, focusY);
            }
            if (liftEditView != null) {
                liftEditView.onScale(scaleRatio, ratio, focusX, focusY);
            }
            if (gateEditView != null) {
                gateEditView.onScale(scaleRatio, ratio, focusX, focusY);
            }

            // 通知RN端地图缩放
            RnSweepRobotEventEmitter.INSTANCE.onScale(YSSweepingRobotV3Map.this, 0, 0, 0, 0);
        }

        @Override
        public void onScaleLessThanOrigin(float ratio) {

        }

        @Override
        public void onScaleMoreThanOrigin(float ratio) {
            if (robotIconView != null) {
                robotIconView.changeScale(ratio);
            }
            if (pileIconView != null) {
                pileIconView.changeScale(ratio);
            }
        }

        /**
         * 底图在父组件中通过canvas变换，其他View则需要自行变换
         */
        @Override
        public void onTransform(Matrix matrix) {
            // mMatrix is shared by every coordinate conversion in this class. Invalidating makes
            // drawChild redraw the base map with it; each other layer gets the same matrix.
            mMatrix.set(matrix);
            invalidate();
            if (obstacleView != null) {
                obstacleView.transform(matrix);
            }
            if (regionView != null) {
                regionView.transform(matrix);
            }
            if (forbiddenRegionView != null) {
                forbiddenRegionView.transform(matrix);
            }
            if (virtualWallView != null) {
                virtualWallView.transform(matrix);
            }
            if (customRegionView != null) {
                customRegionView.transform(matrix);
            }
            if (configBubbleView != null) {
                configBubbleView.transform(matrix);
            }
            if (passageRegionView != null) {
                passageRegionView.transform(matrix);
            }
            if (tempSweepView != null) {
                tempSweepView.transform(matrix);
            }
            if (pathView != null) {
                pathView.transform(matrix);
            }
            if (robotIconView != null) {
                robotIconView.transform(matrix);
            }
            if (pileIconView != null) {
                pileIconView.transform(matrix);
            }
            if (liftIconView != null) {
                liftIconView.transform(matrix);
            }
            if (autoDoorView != null) {
                autoDoorView.transform(matrix);
            }
            if (gateView != null) {
                gateView.transform(matrix);
            }
            if (roomNameView != null) {
                roomNameView.transform(matrix);
            }
            if (dragLineView != null) {
                dragLineView.transform(matrix);
            }
            if (displayMoveTargetView != null) {
                displayMoveTargetView.transform(matrix);
            }
            if (interactMoveTargetView != null) {
                interactMoveTargetView.transform(matrix);
            }
        }

        @Override
        public void onTransformStart() {
            // Resets the translate and scale flags that onTransformStop reads, and tells edit
            // views a gesture begins.
            mIsTranslated = false;
            mIsScaled = false;
            for (EditableRectView editableRectView : editableRectViews) {
                editableRectView.transformStart();
            }
            for (EditableLineView editableLineView : editableLineViews) {
                editableLineView.transformStart();
            }

            if (passageRegionEditView != null) {
                passageRegionEditView.onTransformStart();
            }
            if (autoDoorEditView != null) {
                autoDoorEditView.onTransformStart();
            }
            if (buildPointEditView != null) {
                buildPointEditView.onTransformStart();
            }
            if (liftEditView != null) {
                liftEditView.onTransformStart();
            }
            if (gateEditView != null) {
                gateEditView.onTransformStart();
            }
            RnSweepRobotEventEmitter.INSTANCE.onTouchStart(YSSweepingRobotV3Map.this);
        }

        /**
         * 主地图仅平移时，无房间数据则30秒后回弹到原始位置
         */
        @Override
        public void onTransformStop() {
            // On the main map any pending spring-back is cancelled. A pure pan (no zoom) starts a
            // 30 s timer. When it fires and no rooms exist, the map returns to its original
            // transform and all layers are given that matrix.
            RnSweepRobotEventEmitter.INSTANCE.onTouchEnd(YSSweepingRobotV3Map.this);
            if (MAP_TYPE_MAIN.equals(mMapType)){
                if (mRxTimerUtils != null){
                    mRxTimerUtils.cancelAll();
                    mRxTimerUtils = null;
                }
                if (mIsTranslated && !mIsScaled){
                    // 定时30秒回弹
                    mRxTimerUtils = new RxTimerUtils();
                    mRxTimerUtils.timer(() -> {
                        if (mRegionDataBean == null || mRegionDataBean.getRoomData() == null || mRegionDataBean.getRoomData().getRoom() == null ||  mRegionDataBean.getRoomData().getRoom().isEmpty()) {
                            baseMapView.transformToOrigin();
                            mTransformListener.onTransform(baseMapView.getMatrix());
                        }
                    },30 * 1000L);
                }
            }
        }

        @Override
        public void onTranslate(float dx, float dy) {
            // Marks the gesture as a pan and shifts every screen-space edit view by the same pixel
            // delta. React Native only gets an empty translate notification.
            mIsTranslated = true;
            for (EditableRectView editableRectView : editableRectViews) {
                editableRectView.translate(dx, dy);
            }
            for (EditableLineView editableLineView : editableLineViews) {
                editableLineView.translate(dx, dy);
            }

            if (passageRegionEditView != null) {
                passageRegionEditView.onTranslate(dx, dy);
            }
            if (autoDoorEditView != null) {
                autoDoorEditView.onTranslate(dx, dy);
            }
            if (buildPointEditView != null) {
                buildPointEditView.onTranslate(dx, dy);
            }
            if (liftEditView != null) {
                liftEditView.onTranslate(dx, dy);
            }
            if (gateEditView != null) {
                gateEditView.onTranslate(dx, dy);
            }

            // 通知RN端地图移动
            RnSweepRobotEventEmitter.INSTANCE.onTranslate(YSSweepingRobotV3Map.this, 0, 0, 0, 0);
        }
    }
}
