/*
 * Holds integer permission codes as public constants, one per user role and one per menu or
 * action, grouped by feature area in the comments. Most groups have a root code plus query, add,
 * update, delete and detail codes. Every field is a compile-time int constant, so Java copies its
 * value into the calling code when that code is compiled, and changing a value here means
 * recompiling the callers. The class cannot be instantiated.
 */
package com.c503.module.common.base;

/**
 * 简述 ：权限标识
 */
public class PermissionGlobelConstant {
    /**
     * 系统权限
     */
    public static final int VISITOR = 10; //游客
    /**
     * Role codes are 100, 70, 40 and 10, none a power of two, so they cannot be OR-ed into one bit
     * mask; each role is matched by its exact value.
     */
    public static final int ADMIN = 100; // 管理员
    public static final int COMPANY = 70; // 公司用户
    public static final int STATION_MASTOR = 40; // 站点主

    /**
     * 站点管理部分
     */
    //  站点管理
    public static final int LNGBOX_STATION_MANAGER_ROOT = 380;
    /**
     * Codes in a group need not be consecutive or close to their root: the station root is 380,
     * while its query, add, update and detail codes are 291, 292, 293 and 296.
     */
    public static final int LNGBOX_STATION_MANAGER_QUERY = 291;
    public static final int LNGBOX_STATION_MANAGER_ADD = 292;
    public static final int LNGBOX_STATION_MANAGER_UPDATE = 293;
    public static final int LNGBOX_STATION_MANAGER_DETAIL = 296;
    // 表单数据分析
    public static final int LNGBOX_STATION_MANAGER_FORM = 393;
    public static final int LNGBOX_STATION_MANAGER_FORMS = 394;
    // 车辆管理
    public static final int VEHICLE_ROOT = 263;
    //  车辆基本信息
    public static final int VEHICLE_BASIC_ROOT = 326;
    /**
     * Equal to VEHICLE_BASIC_ROOT, as both are 326, so a check against one also passes for the
     * other; add, update, delete and detail run from 265 to 268.
     */
    public static final int VEHICLE_BASIC_QUERY = 326;
    public static final int VEHICLE_BASIC_ADD = 265;
    public static final int VEHICLE_BASIC_UPDATE = 266;
    public static final int VEHICLE_BASIC_DELETE = 267;
    public static final int VEHICLE_BASIC_DETAIL = 268;
    //      紧急救援管理
    public static final int URGENT_ROOT = 262;
    // 消防车记录
    public static final int URGENT_FIRE_ROOT = 269;
    /**
     * The query code 322 lies outside the 269 to 273 run of the other fire-truck codes; the
     * medical, plan and hazardous-goods groups below do the same with 323, 324 and 325.
     */
    public static final int URGENT_FIRE_QUERY = 322;
    public static final int URGENT_FIRE_ADD = 270;
    public static final int URGENT_FIRE_UPDATE = 271;
    public static final int URGENT_FIRE_DELETE = 272;
    public static final int URGENT_FIRE_DETAIL = 273;
    //  危化品运输车 辆
    public static final int URGENT_MATRY_ROOT = 284;
    public static final int URGENT_MATRY_QURY = 325;
    public static final int URGENT_MATRY_ADD = 285;
    public static final int URGENT_MATRY_UPDATE = 286;
    public static final int URGENT_MATRY_DELETE = 287;
    public static final int URGENT_MATRY_DETAIL = 288;
    //  护送车辆
    public static final int URGENT_GUARD_ROOT = 289;
    // 医疗设备
    public static final int URGENT_MEDIC_ROOT = 274;
    public static final int URGENT_MEDIC_QUERY = 323;
    public static final int URGENT_MEDIC_ADD = 275;
    public static final int URGENT_MEDIC_UPDATE = 276;
    public static final int URGENT_MEDIC_DELETE = 277;
    public static final int URGENT_MEDIC_DETAIL = 278;
    //  应急预案
    public static final int URGENT_PALN_ROOT = 279;
    public static final int URGENT_PALN_QUERY = 324;
    public static final int URGENT_PALN_ADD = 280;
    public static final int URGENT_PALN_UPDATE = 281;
    public static final int URGENT_PALN_DELETE = 282;
    public static final int URGENT_PALN_DETAIL = 283;

    // 调度管理
    public static final int DISP_ROOT = 234;
    //  调度需求
    public static final int DISP_REQ_ROOT = 235;
    /**
     * Dispatch request codes are consecutive, 235 through 242, from the root to the smart code.
     */
    public static final int DISP_REQ_QUERY = 236;
    public static final int DISP_REQ_ADD = 237;
    public static final int DISP_REQ_UPDATE = 238;
    public static final int DISP_REQ_DELETE = 239;
    public static final int DISP_REQ_DETAIL = 240;
    public static final int DISP_REQ_HANDLER = 241;
    public static final int DISP_REQ_SMART = 242;

    //  调度 工单
    public static final int BUSY_ORDER_ROOT = 243;
    public static final int BUSY_ORDER_QUERY = 244;
    public static final int BUSY_ORDER_DETAIL = 245;
    public static final int BUSY_ORDER_SIGN = 246;
    public static final int BUSY_ORDER_CANCEL = 247;
    /**
     * Handle is 523, outside the 243 to 247 run of the other order codes.
     */
    public static final int BUSY_ORDER_HANDLE = 523;

    //  配送工单
    public static final int SEND_ORDER_ROOT = 248;
    public static final int SEND_ORDER_QUERY = 249;
    public static final int SEND_ORDER_DETAIL = 250;
    public static final int SEND_ORDER_HANDLE = 251;
    public static final int SEND_ORDER_ROUTE = 252;

    //  调度历史管理
    public static final int DISP_HISTORY = 253;
    public static final int DISP_HISTORY_QUERY = 254;
    public static final int DISP_HISTORY_DETAIl = 255;

    //  车辆调度管理
    public static final int DISP_VEHICLE_ROOT = 256;
    /**
     * Query is 260, after add 257, delete 258 and update 259, so numeric order does not follow the
     * order of declaration.
     */
    public static final int DISP_VEHICLE_QUERY = 260;
    public static final int DISP_VEHICLE_ADD = 257;
    public static final int DISP_VEHICLE_DELETE = 258;
    public static final int DISP_VEHICLE_UPDATE = 259;
    public static final int DISP_VEHICLE_DETAIL = 261;

    //系统监控 LNGBOX
    public static final int MONITOR_VIDEO_ROOT = -1; //视频监控
    /**
     * MONITOR_VIDEO_ROOT above holds -1, the same value as MY_LNG_ODER_ROOT, so the two cannot be
     * told apart by value.
     */
    public static final int MONITOR_VIDEO_QUERY = 334; //视频监控
    public static final int MONITOR_WARNING_ROOT = 130; // 实时预警
    public static final int MONITOR_WARNING_QUERY = 304; // 查询监控预警信息
    public static final int MONITOR_WARNING_HANDLER = 145; // 预警信息处理
    public static final int MONITOR_WARNING_DETAIL = 146; // 预警信息详情
    public static final int MONITOR_INSPECT_ROOT = 148; // 巡检信息管理
    public static final int MONITOR_INSPECT_QUERY = 305; // 巡检信息查询
    public static final int MONITOR_INSPECT_ADD = 149; // 巡检信息添加
    public static final int MONITOR_INSPECT_UPDATE = 150; // 巡检信息修改
    public static final int MONITOR_INSPECT_DETAIL = 151; // 巡检信息详情
    public static final int MONITOR_INSPECT_EXPORT = 329; // 巡检信息导出
    /**
     * The history, real-time and warning data codes are 143, 142 and 144, all separate from
     * MONITOR_WARNING_ROOT at 130.
     */
    public static final int MONITOR_STATION_HISTORY = 143;// 监控设备历史数据
    public static final int MONITOR_STATION_REAL_TIME = 142;// 监控设备 实时数据
    public static final int MONITOR_WARNING = 144;// 预警信息
    public static final int MONITOR_ANALYSIS_ROOT = 126; // 监控设备数据分析
    public static final int TAXIMETER_ROOT = 461;

    //气罐故障 LNGBOX
    public static final int EQUIP_RECORD_ROOT = 220; // 设备故障记录集合
    public static final int EQUIP_RECORD_UPDATE = 222; // 设备故障记录修改
    public static final int EQUIP_RECORD_DETAIL = 223; // 设备故障记录详情
    public static final int EQUIP_RECORD_QUERY = 301; // 设备故障记录查询
    /**
     * Add is 578, far from the 220 to 223 range of update and detail, with query at 301.
     */
    public static final int EQUIP_RECORD_ADD = 578; //    添加故障

    //   气罐tag LNGBOX
    public static final int LNGBOX_ROOT = 157; // 气罐信息管理集合
    public static final int LNGBOX_ADD = 158; // 气罐信息添加
    public static final int LNGBOX_UPDATE = 159; // 气罐信息修改
    public static final int LNGBOX_DELETE = 160; // 气罐信息删除
    public static final int LNGBOX_DETAIL = 161; // 气罐信息详情
    public static final int LNGBOX_BIND = 327; // 气罐标签绑定
    public static final int LNGBOX_QUERY = 307; // 气罐信息查询

    // 阀门气罐
    public static final int LNGBOX_VALVE_CONTROL = 406;

    public static final int MY_LNG_ROOT = 185;
    public static final int MY_LNG_CENTER_ROOT = 186; // 个人中心信息管理集合
    public static final int MY_LNG_CENTER_SET = 187; // 个人信息设置
    public static final int MY_LNG_CENTER_MSG_SET = 188; // 消息通知设置
    public static final int MY_LNG_CENTER_PASSWORD_SET = 189; // 修改密码
    /**
     * Shares -1 with MONITOR_VIDEO_ROOT.
     */
    public static final int MY_LNG_ODER_ROOT = -1;  // 订单详情

    // 消息
    public static final int MESSAGE_ROOT = 191;

    //  气罐参数设置
    public static final int LNGBOX_PARAMETER_SET = 336;
    /**
     * The parameter group has no separate root constant; SET is 336, query, add and delete are
     * 337, 338 and 339, and update and detail jump to 377 and 378.
     */
    public static final int LNGBOX_PARAMETER_QUERY = 337;
    public static final int LNGBOX_PARAMETER_ADD = 338;
    public static final int LNGBOX_PARAMETER_UPDATE = 377;
    public static final int LNGBOX_PARAMETER_DELETE = 339;
    public static final int LNGBOX_PARAMETER_DETAIL = 378;
    //  气罐触发装置
    public static final int LNGBOX_TRIGGER_ROOT = 340;
    // 触发装置查看
    public static final int LNGBOX_TRIGGER_QUERY = 341;
    public static final int LNGBOX_TRIGGER_DETAIL = 345;
    // 触发装置修改
    public static final int LNGBOX_TRIGGER_ADD = 342;
    public static final int LNGBOX_TRIGGER_UPDATE = 343;
    public static final int LNGBOX_TRIGGER_DELETE = 344;
    public static final int PURCHASE_ROOT = 435; // 采购管理

    public static final int PURCHASE_ADD_DEEMAND = 527;

    /**
     * Yard management codes form one unbroken run from 553 to 559.
     */
    public static final int YARD_MANAGE_ROOT = 553;
    public static final int YARD_MANAGE_LIST = 554;
    public static final int YARD_MANAGE_ADD = 555;
    public static final int YARD_MANAGE_UPDATE = 556;
    public static final int YARD_MANAGE_DETAIL = 557;
    public static final int YARD_MANAGE_DELETE = 558;
    public static final int YARD_MANAGE_STATISTIC = 559;

    /**
     * Private and throwing, so no other class can create an instance, and a reflective call to it
     * fails too.
     */
    private PermissionGlobelConstant() {
        throw new UnsupportedOperationException("该类不能被实例化");
    }
}
