package com.videogo.sweepingrobot;
import androidx.annotation.IdRes;

/**
 * Holds resource id numbers as fields of a nested class, so they are read as R2.id_2.name. Every
 * field is a constant variable (static final int set from a literal). The compiler copies its
 * number into each class that reads it. If you change a value here, you must also rebuild every
 * class that uses it, or that class keeps the old number. Because the values are compile-time
 * constants, they can also appear in switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * The fields run in ASCII order of their names. Uppercase letters sort before '_', and '_' sorts
   * before lowercase letters. So topPanel comes before top_toolbar, and tvWorkMode comes before
   * tv_16. A name that is a prefix of another comes first, as tvTimeBegin does before
   * tvTimeBeginTxt. The values rise by exactly one at each step, from 0x1891 to 0x1a0b. That gives
   * 0x1a0b - 0x1891 + 1 = 379 fields, and no two of them share a value. If you insert a name in
   * the middle and keep this pattern, every later value moves up by one. Any class compiled
   * against the old numbers then points at a different name. Two fields with the same value would
   * also break a switch that lists both as case labels, because duplicate labels do not compile.
   */
  public static final class id_2 {
    @IdRes
    public static final int top = 0x1891;

    @IdRes
    public static final int topPanel = 0x1892;

    @IdRes
    public static final int topTip = 0x1893;

    @IdRes
    public static final int top_toolbar = 0x1894;

    @IdRes
    public static final int touch_outside = 0x1895;

    @IdRes
    public static final int transition_current_scene = 0x1896;

    @IdRes
    public static final int transition_layout_save = 0x1897;

    @IdRes
    public static final int transition_position = 0x1898;

    @IdRes
    public static final int transition_scene_layoutid_cache = 0x1899;

    @IdRes
    public static final int transition_transform = 0x189a;

    @IdRes
    public static final int triangle = 0x189b;

    @IdRes
    public static final int triangle_view_up = 0x189c;

    @IdRes
    public static final int tv = 0x189d;

    @IdRes
    public static final int tv1 = 0x189e;

    @IdRes
    public static final int tv2 = 0x189f;

    @IdRes
    public static final int tv3 = 0x18a0;

    @IdRes
    public static final int tv4 = 0x18a1;

    @IdRes
    public static final int tv5 = 0x18a2;

    @IdRes
    public static final int tv6 = 0x18a3;

    @IdRes
    public static final int tvActiveHelp = 0x18a4;

    @IdRes
    public static final int tvActiveLimit = 0x18a5;

    @IdRes
    public static final int tvActiveStatus = 0x18a6;

    @IdRes
    public static final int tvActiveTip = 0x18a7;

    @IdRes
    public static final int tvAdd = 0x18a8;

    @IdRes
    public static final int tvAddLocation = 0x18a9;

    @IdRes
    public static final int tvAddTime = 0x18aa;

    @IdRes
    public static final int tvAgreement = 0x18ab;

    @IdRes
    public static final int tvAlert = 0x18ac;

    @IdRes
    public static final int tvAll = 0x18ad;

    @IdRes
    public static final int tvApText = 0x18ae;

    @IdRes
    public static final int tvAppDescription = 0x18af;

    @IdRes
    public static final int tvAppName = 0x18b0;

    @IdRes
    public static final int tvAppVersion = 0x18b1;

    @IdRes
    public static final int tvArrow = 0x18b2;

    @IdRes
    public static final int tvBefore1 = 0x18b3;

    @IdRes
    public static final int tvBefore2 = 0x18b4;

    @IdRes
    public static final int tvBefore3 = 0x18b5;

    @IdRes
    public static final int tvBefore4 = 0x18b6;

    @IdRes
    public static final int tvBefore5 = 0x18b7;

    @IdRes
    public static final int tvBefore6 = 0x18b8;

    @IdRes
    public static final int tvBundleFileStatus = 0x18b9;

    @IdRes
    public static final int tvBundleInfo = 0x18ba;

    @IdRes
    public static final int tvCameraName = 0x18bb;

    @IdRes
    public static final int tvCancel = 0x18bc;

    @IdRes
    public static final int tvCancelConnect = 0x18bd;

    @IdRes
    public static final int tvChangeWifi = 0x18be;

    @IdRes
    public static final int tvCheck = 0x18bf;

    @IdRes
    public static final int tvCheckBox = 0x18c0;

    @IdRes
    public static final int tvClose = 0x18c1;

    @IdRes
    public static final int tvCloud = 0x18c2;

    @IdRes
    public static final int tvCloudState = 0x18c3;

    @IdRes
    public static final int tvCloudStatus = 0x18c4;

    @IdRes
    public static final int tvCloudStatus1 = 0x18c5;

    @IdRes
    public static final int tvComfirm = 0x18c6;

    /**
     * tvConfirm is a different field from tvComfirm just above it. Each has its own value, 0x18c7
     * here and 0x18c6 there. Code that uses one of these names will not match code that uses the
     * other.
     */
    @IdRes
    public static final int tvConfirm = 0x18c7;

    @IdRes
    public static final int tvContent = 0x18c8;

    @IdRes
    public static final int tvCountdownTimer = 0x18c9;

    @IdRes
    public static final int tvCurrentVersion = 0x18ca;

    @IdRes
    public static final int tvDate = 0x18cb;

    @IdRes
    public static final int tvDefenceState = 0x18cc;

    @IdRes
    public static final int tvDelete = 0x18cd;

    @IdRes
    public static final int tvDepositFlag = 0x18ce;

    @IdRes
    public static final int tvDesContent = 0x18cf;

    @IdRes
    public static final int tvDesTitle = 0x18d0;

    @IdRes
    public static final int tvDesc = 0x18d1;

    @IdRes
    public static final int tvDetail = 0x18d2;

    @IdRes
    public static final int tvDetection = 0x18d3;

    @IdRes
    public static final int tvDetectionHuman = 0x18d4;

    @IdRes
    public static final int tvDeviceChannel = 0x18d5;

    @IdRes
    public static final int tvDeviceModel = 0x18d6;

    @IdRes
    public static final int tvDeviceName = 0x18d7;

    @IdRes
    public static final int tvDeviceSerial = 0x18d8;

    @IdRes
    public static final int tvDeviceStatus = 0x18d9;

    @IdRes
    public static final int tvDialogTip = 0x18da;

    @IdRes
    public static final int tvDisk = 0x18db;

    @IdRes
    public static final int tvDiskState = 0x18dc;

    @IdRes
    public static final int tvDuration = 0x18dd;

    @IdRes
    public static final int tvEibMd5 = 0x18de;

    @IdRes
    public static final int tvEmptyTxt = 0x18df;

    @IdRes
    public static final int tvEmptyView = 0x18e0;

    @IdRes
    public static final int tvEndTime = 0x18e1;

    @IdRes
    public static final int tvErrorDesc = 0x18e2;

    @IdRes
    public static final int tvFailedMsg = 0x18e3;

    @IdRes
    public static final int tvFileName = 0x18e4;

    @IdRes
    public static final int tvFilterInfo = 0x18e5;

    @IdRes
    public static final int tvFormat = 0x18e6;

    @IdRes
    public static final int tvFri = 0x18e7;

    @IdRes
    public static final int tvGroupName = 0x18e8;

    @IdRes
    public static final int tvHcNote = 0x18e9;

    @IdRes
    public static final int tvHead = 0x18ea;

    @IdRes
    public static final int tvHelp = 0x18eb;

    @IdRes
    public static final int tvIcon = 0x18ec;

    @IdRes
    public static final int tvIntelligence = 0x18ed;

    @IdRes
    public static final int tvItem = 0x18ee;

    @IdRes
    public static final int tvLampStatus = 0x18ef;

    @IdRes
    public static final int tvLandscapeTime = 0x18f0;

    @IdRes
    public static final int tvLineText = 0x18f1;

    @IdRes
    public static final int tvLoading = 0x18f2;

    @IdRes
    public static final int tvMemory = 0x18f3;

    @IdRes
    public static final int tvMenuDownload = 0x18f4;

    @IdRes
    public static final int tvMenuPlay = 0x18f5;

    @IdRes
    public static final int tvMessage = 0x18f6;

    @IdRes
    public static final int tvMessageFrom = 0x18f7;

    @IdRes
    public static final int tvMessageTagDetail = 0x18f8;

    @IdRes
    public static final int tvMessageTime = 0x18f9;

    @IdRes
    public static final int tvMessageTimeWeekday = 0x18fa;

    @IdRes
    public static final int tvMessageType = 0x18fb;

    @IdRes
    public static final int tvModeApTip = 0x18fc;

    @IdRes
    public static final int tvModeLarge = 0x18fd;

    @IdRes
    public static final int tvModeSmall = 0x18fe;

    @IdRes
    public static final int tvModeWifiTip = 0x18ff;

    /**
     * The numbers carry across the hex digit boundary here: 0x18ff in the field above is followed
     * by 0x1900. The step is still one, so tvModeWifiTip and tvModifyTime are adjacent values.
     */
    @IdRes
    public static final int tvModifyTime = 0x1900;

    @IdRes
    public static final int tvMom = 0x1901;

    @IdRes
    public static final int tvMoreConfigMethod = 0x1902;

    @IdRes
    public static final int tvMsgType2 = 0x1903;

    @IdRes
    public static final int tvMute = 0x1904;

    @IdRes
    public static final int tvName = 0x1905;

    @IdRes
    public static final int tvNavTittle = 0x1906;

    @IdRes
    public static final int tvNewestVersion = 0x1907;

    @IdRes
    public static final int tvNoWifi = 0x1908;

    @IdRes
    public static final int tvNotice = 0x1909;

    @IdRes
    public static final int tvNvrMode = 0x190a;

    @IdRes
    public static final int tvNvrStatus = 0x190b;

    @IdRes
    public static final int tvNvrTypeSerial = 0x190c;

    @IdRes
    public static final int tvOfflineTime = 0x190d;

    @IdRes
    public static final int tvOfflineView = 0x190e;

    @IdRes
    public static final int tvOk = 0x190f;

    @IdRes
    public static final int tvOnlineStatus = 0x1910;

    @IdRes
    public static final int tvOpenCloud = 0x1911;

    @IdRes
    public static final int tvOpenDoor = 0x1912;

    @IdRes
    public static final int tvOrgName = 0x1913;

    @IdRes
    public static final int tvOrganizationName = 0x1914;

    @IdRes
    public static final int tvPreStep = 0x1915;

    @IdRes
    public static final int tvPresetTitle = 0x1916;

    @IdRes
    public static final int tvPushTip = 0x1917;

    @IdRes
    public static final int tvRecordTimer = 0x1918;

    @IdRes
    public static final int tvResId = 0x1919;

    @IdRes
    public static final int tvResIdentifier = 0x191a;

    @IdRes
    public static final int tvResponse = 0x191b;

    @IdRes
    public static final int tvResultTip = 0x191c;

    @IdRes
    public static final int tvRetry = 0x191d;

    @IdRes
    public static final int tvRetryLoading = 0x191e;

    @IdRes
    public static final int tvSSID = 0x191f;

    @IdRes
    public static final int tvSat = 0x1920;

    @IdRes
    public static final int tvSave = 0x1921;

    @IdRes
    public static final int tvScheduleTime = 0x1922;

    @IdRes
    public static final int tvSelectDirTips = 0x1923;

    @IdRes
    public static final int tvSelected = 0x1924;

    @IdRes
    public static final int tvSetDeviceRemind = 0x1925;

    @IdRes
    public static final int tvSetNightVision = 0x1926;

    @IdRes
    public static final int tvShareCount = 0x1927;

    @IdRes
    public static final int tvSoundName = 0x1928;

    @IdRes
    public static final int tvSoundWaveTimer = 0x1929;

    @IdRes
    public static final int tvStartTime = 0x192a;

    @IdRes
    public static final int tvState = 0x192b;

    @IdRes
    public static final int tvStatus = 0x192c;

    @IdRes
    public static final int tvStatusAll = 0x192d;

    @IdRes
    public static final int tvStatusFailed = 0x192e;

    @IdRes
    public static final int tvStatusOffline = 0x192f;

    @IdRes
    public static final int tvStatusOnline = 0x1930;

    @IdRes
    public static final int tvStatusSuccess = 0x1931;

    @IdRes
    public static final int tvStorageStatus = 0x1932;

    @IdRes
    public static final int tvSub = 0x1933;

    @IdRes
    public static final int tvSun = 0x1934;

    @IdRes
    public static final int tvTag = 0x1935;

    @IdRes
    public static final int tvTalk = 0x1936;

    @IdRes
    public static final int tvTalkingStatus = 0x1937;

    @IdRes
    public static final int tvTerm = 0x1938;

    @IdRes
    public static final int tvThu = 0x1939;

    @IdRes
    public static final int tvTime = 0x193a;

    @IdRes
    public static final int tvTimeBegin = 0x193b;

    @IdRes
    public static final int tvTimeBeginTxt = 0x193c;

    @IdRes
    public static final int tvTimeEnd = 0x193d;

    @IdRes
    public static final int tvTimeEndTxt = 0x193e;

    @IdRes
    public static final int tvTimePromptSoundType = 0x193f;

    @IdRes
    public static final int tvTimer = 0x1940;

    @IdRes
    public static final int tvTip1 = 0x1941;

    @IdRes
    public static final int tvTip2 = 0x1942;

    @IdRes
    public static final int tvTip3 = 0x1943;

    @IdRes
    public static final int tvTip4 = 0x1944;

    @IdRes
    public static final int tvTip5 = 0x1945;

    @IdRes
    public static final int tvTip6 = 0x1946;

    @IdRes
    public static final int tvTip7 = 0x1947;

    @IdRes
    public static final int tvTitle = 0x1948;

    /**
     * tvTittle (0x1949) is a separate field from tvTitle (0x1948) just above it. The two are not
     * interchangeable. tvNavTittle also exists, with its own value 0x1906.
     */
    @IdRes
    public static final int tvTittle = 0x1949;

    @IdRes
    public static final int tvToday = 0x194a;

    @IdRes
    public static final int tvTopTip = 0x194b;

    @IdRes
    public static final int tvTue = 0x194c;

    @IdRes
    public static final int tvTypeSelect = 0x194d;

    @IdRes
    public static final int tvTypeTake = 0x194e;

    @IdRes
    public static final int tvUpgrade = 0x194f;

    @IdRes
    public static final int tvUpgradeStatus = 0x1950;

    @IdRes
    public static final int tvUrl = 0x1951;

    @IdRes
    public static final int tvUserName = 0x1952;

    @IdRes
    public static final int tvValue = 0x1953;

    @IdRes
    public static final int tvVersion = 0x1954;

    @IdRes
    public static final int tvVersionNewest = 0x1955;

    @IdRes
    public static final int tvVoiceWaveTip = 0x1956;

    @IdRes
    public static final int tvWed = 0x1957;

    @IdRes
    public static final int tvWeekday = 0x1958;

    @IdRes
    public static final int tvWifi5gNotSupportTip = 0x1959;

    @IdRes
    public static final int tvWifiName = 0x195a;

    @IdRes
    public static final int tvWifiText = 0x195b;

    @IdRes
    public static final int tvWifiWeakTip = 0x195c;

    @IdRes
    public static final int tvWorkMode = 0x195d;

    /**
     * Fields beginning "tv_" start here and continue through tv_ys10_tip_text at 0x19b3. They come
     * after every camelCase "tv" name because '_' sorts after uppercase letters. They come before
     * ucrop because 'u' sorts after 't'.
     */
    @IdRes
    public static final int tv_16 = 0x195e;

    @IdRes
    public static final int tv_2 = 0x195f;

    @IdRes
    public static final int tv_264 = 0x1960;

    @IdRes
    public static final int tv_265 = 0x1961;

    @IdRes
    public static final int tv_4 = 0x1962;

    @IdRes
    public static final int tv_8 = 0x1963;

    @IdRes
    public static final int tv_approve_selected = 0x1964;

    @IdRes
    public static final int tv_btn_cancel = 0x1965;

    @IdRes
    public static final int tv_btn_text = 0x1966;

    @IdRes
    public static final int tv_buy = 0x1967;

    @IdRes
    public static final int tv_cancel = 0x1968;

    @IdRes
    public static final int tv_check_report_horizontal = 0x1969;

    @IdRes
    public static final int tv_check_report_vertical = 0x196a;

    @IdRes
    public static final int tv_clazz = 0x196b;

    @IdRes
    public static final int tv_clear = 0x196c;

    @IdRes
    public static final int tv_close = 0x196d;

    @IdRes
    public static final int tv_commit = 0x196e;

    @IdRes
    public static final int tv_company = 0x196f;

    @IdRes
    public static final int tv_content = 0x1970;

    @IdRes
    public static final int tv_content_length = 0x1971;

    @IdRes
    public static final int tv_count = 0x1972;

    @IdRes
    public static final int tv_current_second = 0x1973;

    @IdRes
    public static final int tv_date = 0x1974;

    @IdRes
    public static final int tv_deal = 0x1975;

    @IdRes
    public static final int tv_desc = 0x1976;

    @IdRes
    public static final int tv_device_name = 0x1977;

    @IdRes
    public static final int tv_download_url = 0x1978;

    @IdRes
    public static final int tv_empty = 0x1979;

    @IdRes
    public static final int tv_encode_type = 0x197a;

    @IdRes
    public static final int tv_error_hint = 0x197b;

    @IdRes
    public static final int tv_expired = 0x197c;

    @IdRes
    public static final int tv_file_size = 0x197d;

    @IdRes
    public static final int tv_first_time = 0x197e;

    @IdRes
    public static final int tv_full_video_select = 0x197f;

    @IdRes
    public static final int tv_has_selected = 0x1980;

    @IdRes
    public static final int tv_headers = 0x1981;

    @IdRes
    public static final int tv_issue_add = 0x1982;

    @IdRes
    public static final int tv_issue_index = 0x1983;

    @IdRes
    public static final int tv_issue_remove = 0x1984;

    @IdRes
    public static final int tv_limit_tips = 0x1985;

    @IdRes
    public static final int tv_list_empty = 0x1986;

    @IdRes
    public static final int tv_list_empty1 = 0x1987;

    @IdRes
    public static final int tv_log_content = 0x1988;

    @IdRes
    public static final int tv_max = 0x1989;

    @IdRes
    public static final int tv_message = 0x198a;

    @IdRes
    public static final int tv_mock = 0x198b;

    @IdRes
    public static final int tv_module_name1 = 0x198c;

    @IdRes
    public static final int tv_move = 0x198d;

    @IdRes
    public static final int tv_name = 0x198e;

    @IdRes
    public static final int tv_no_data = 0x198f;

    @IdRes
    public static final int tv_normal = 0x1990;

    @IdRes
    public static final int tv_pack_up = 0x1991;

    @IdRes
    public static final int tv_pack_up_mask = 0x1992;

    @IdRes
    public static final int tv_phone = 0x1993;

    @IdRes
    public static final int tv_progress = 0x1994;

    @IdRes
    public static final int tv_rectification_selected = 0x1995;

    @IdRes
    public static final int tv_request_method = 0x1996;

    @IdRes
    public static final int tv_request_speed = 0x1997;

    @IdRes
    public static final int tv_reset = 0x1998;

    @IdRes
    public static final int tv_response = 0x1999;

    @IdRes
    public static final int tv_response_speed = 0x199a;

    @IdRes
    public static final int tv_sensibility = 0x199b;

    @IdRes
    public static final int tv_setting_name = 0x199c;

    @IdRes
    public static final int tv_status = 0x199d;

    @IdRes
    public static final int tv_sub = 0x199e;

    @IdRes
    public static final int tv_subtitle = 0x199f;

    @IdRes
    public static final int tv_success_back = 0x19a0;

    @IdRes
    public static final int tv_success_next = 0x19a1;

    @IdRes
    public static final int tv_tag_name = 0x19a2;

    @IdRes
    public static final int tv_test_geetest = 0x19a3;

    @IdRes
    public static final int tv_test_geetest_cof = 0x19a4;

    @IdRes
    public static final int tv_test_geetest_cord = 0x19a5;

    @IdRes
    public static final int tv_time = 0x19a6;

    @IdRes
    public static final int tv_time_expired = 0x19a7;

    @IdRes
    public static final int tv_time_out = 0x19a8;

    @IdRes
    public static final int tv_timeout = 0x19a9;

    @IdRes
    public static final int tv_tip_message = 0x19aa;

    @IdRes
    public static final int tv_title = 0x19ab;

    @IdRes
    public static final int tv_touch_recorder = 0x19ac;

    @IdRes
    public static final int tv_type = 0x19ad;

    @IdRes
    public static final int tv_url = 0x19ae;

    @IdRes
    public static final int tv_video_setting_status = 0x19af;

    @IdRes
    public static final int tv_warn_select = 0x19b0;

    @IdRes
    public static final int tv_wifi_name = 0x19b1;

    @IdRes
    public static final int tv_wifi_template = 0x19b2;

    @IdRes
    public static final int tv_ys10_tip_text = 0x19b3;

    @IdRes
    public static final int ucrop = 0x19b4;

    @IdRes
    public static final int ucrop_frame = 0x19b5;

    @IdRes
    public static final int ucrop_photobox = 0x19b6;

    @IdRes
    public static final int unchecked = 0x19b7;

    @IdRes
    public static final int uniform = 0x19b8;

    @IdRes
    public static final int unlabeled = 0x19b9;

    @IdRes
    public static final int up = 0x19ba;

    @IdRes
    public static final int useLogo = 0x19bb;

    @IdRes
    public static final int v_cover = 0x19bc;

    @IdRes
    public static final int vertical = 0x19bd;

    @IdRes
    public static final int vertical_capture_layout = 0x19be;

    @IdRes
    public static final int vertical_only = 0x19bf;

    @IdRes
    public static final int video_decoder_gl_surface_view = 0x19c0;

    @IdRes
    public static final int video_duration = 0x19c1;

    @IdRes
    public static final int video_play_button = 0x19c2;

    @IdRes
    public static final int viewBack = 0x19c3;

    @IdRes
    public static final int viewBlank = 0x19c4;

    @IdRes
    public static final int viewDate = 0x19c5;

    @IdRes
    public static final int viewDeviceContent = 0x19c6;

    @IdRes
    public static final int viewLine = 0x19c7;

    @IdRes
    public static final int viewLoading = 0x19c8;

    @IdRes
    public static final int viewNotice = 0x19c9;

    @IdRes
    public static final int viewOrg = 0x19ca;

    @IdRes
    public static final int viewPager = 0x19cb;

    @IdRes
    public static final int viewRoot = 0x19cc;

    @IdRes
    public static final int viewScan = 0x19cd;

    @IdRes
    public static final int viewScheduleTable = 0x19ce;

    @IdRes
    public static final int viewSearch = 0x19cf;

    @IdRes
    public static final int viewStatusBar = 0x19d0;

    @IdRes
    public static final int view_all_tv = 0x19d1;

    @IdRes
    public static final int view_bottom = 0x19d2;

    @IdRes
    public static final int view_divider_bg = 0x19d3;

    @IdRes
    public static final int view_divider_bg1 = 0x19d4;

    @IdRes
    public static final int view_line = 0x19d5;

    @IdRes
    public static final int view_line_1 = 0x19d6;

    @IdRes
    public static final int view_line_2 = 0x19d7;

    @IdRes
    public static final int view_line_bottom = 0x19d8;

    @IdRes
    public static final int view_offset_helper = 0x19d9;

    @IdRes
    public static final int view_overlay = 0x19da;

    @IdRes
    public static final int view_pager = 0x19db;

    /**
     * The three view_tag_* and view_tree_* fields around here follow the same one-step rule as the
     * rest. Their values come only from their place in the name order.
     */
    @IdRes
    public static final int view_tag_instance_handle = 0x19dc;

    @IdRes
    public static final int view_tag_native_id = 0x19dd;

    @IdRes
    public static final int view_transition = 0x19de;

    @IdRes
    public static final int view_tree_lifecycle_owner = 0x19df;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 0x19e0;

    @IdRes
    public static final int view_tree_view_model_store_owner = 0x19e1;

    @IdRes
    public static final int viewfinderView = 0x19e2;

    /**
     * viewfinder_view (0x19e3) and viewfinderView (0x19e2) are two separate fields with
     * consecutive values. View lookups that use one name will not find an id declared under the
     * other.
     */
    @IdRes
    public static final int viewfinder_view = 0x19e3;

    @IdRes
    public static final int visible = 0x19e4;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 0x19e5;

    @IdRes
    public static final int voiceTitle = 0x19e6;

    @IdRes
    public static final int voice_recorder = 0x19e7;

    @IdRes
    public static final int vp_month = 0x19e8;

    @IdRes
    public static final int vp_week = 0x19e9;

    @IdRes
    public static final int wait_anim = 0x19ea;

    @IdRes
    public static final int wait_tv = 0x19eb;

    @IdRes
    public static final int warn_ghost = 0x19ec;

    @IdRes
    public static final int warn_text = 0x19ed;

    @IdRes
    public static final int waterView = 0x19ee;

    /**
     * waterview (0x19ef) follows waterView (0x19ee) because 'V' sorts before 'v'. The two names
     * differ only in letter case, but they are distinct constants with distinct values.
     */
    @IdRes
    public static final int waterview = 0x19ef;

    @IdRes
    public static final int webView = 0x19f0;

    @IdRes
    public static final int webViewContainer = 0x19f1;

    @IdRes
    public static final int west = 0x19f2;

    @IdRes
    public static final int wheel1 = 0x19f3;

    @IdRes
    public static final int wheel2 = 0x19f4;

    @IdRes
    public static final int wheel3 = 0x19f5;

    @IdRes
    public static final int when_playing = 0x19f6;

    @IdRes
    public static final int wide = 0x19f7;

    @IdRes
    public static final int wifiName = 0x19f8;

    @IdRes
    public static final int wifiPwd = 0x19f9;

    @IdRes
    public static final int wifi_model_btn = 0x19fa;

    @IdRes
    public static final int withText = 0x19fb;

    @IdRes
    public static final int withinBounds = 0x19fc;

    @IdRes
    public static final int wrap = 0x19fd;

    @IdRes
    public static final int wrap_content = 0x19fe;

    @IdRes
    public static final int wrap_content_constrained = 0x19ff;

    /**
     * The values cross a hex digit boundary again here: 0x19ff in the field above is followed by
     * 0x1a00. The ordering and the step of one do not change.
     */
    @IdRes
    public static final int wrap_reverse = 0x1a00;

    @IdRes
    public static final int wrapper_controls = 0x1a01;

    @IdRes
    public static final int wrapper_reset_rotate = 0x1a02;

    @IdRes
    public static final int wrapper_rotate_by_angle = 0x1a03;

    @IdRes
    public static final int wrapper_states = 0x1a04;

    @IdRes
    public static final int x_left = 0x1a05;

    @IdRes
    public static final int x_right = 0x1a06;

    @IdRes
    public static final int year = 0x1a07;

    @IdRes
    public static final int ysBack = 0x1a08;

    @IdRes
    public static final int ysEmptyIcon = 0x1a09;

    @IdRes
    public static final int ysEmptyRetry = 0x1a0a;

    /**
     * Last field in id_2, which sets the top of the range at 0x1a0b. A name that sorts after
     * ysEmptyTip would take 0x1a0c if the one-step pattern is kept.
     */
    @IdRes
    public static final int ysEmptyTip = 0x1a0b;
  }
}
