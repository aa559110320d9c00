/* Stand-in for the LAN device-discovery library "sadp" (libsadp.so) that linking.sadp.HCSadpSDKByJNA loads through
 * JNA: the calls ActivateManager makes, with the structures laid out as HCSadpSDKByJNA declares them.
 * The devices on the LAN are the lines of a text file: the path in $SADP_DEVICES, else sadp-devices.txt next to
 * this library. One device a line ('#' starts a comment), fields split by spaces:
 *   serial mac ipv4 mask gateway port httpPort active|inactive password dhcp(0/1) [verifyCode]
 * (the verify code is the one the hotspot library's stand-in, YsApManager, writes there; kept as it is here).
 * An inquiry reports each line to the callback given to SADP_Start_V40. Activation and net-parameter changes write
 * the device's new state back to the file, so the next inquiry reports it. A refused call returns 0 and leaves
 * its reason (ActivateManager's codes) for SADP_GetLastError. */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <libgen.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    char szSeries[12], szSerialNO[48], szMAC[20], szIPv4Address[16], szIPv4SubnetMask[16];
    unsigned int dwDeviceType, dwPort, dwNumberOfEncoders, dwNumberOfHardDisk;
    char szDeviceSoftwareVersion[48], szDSPVersion[48], szBootTime[48];
    int iResult;
    char szDevDesc[24], szOEMinfo[24], szIPv4Gateway[16], szIPv6Address[46], szIPv6Gateway[46];
    unsigned char byIPv6MaskLen, bySupport, byDhcpEnabled, byDeviceAbility;
    unsigned short wHttpPort, wDigitalChannelNum;
    char szCmsIPv4[16];
    unsigned short wCmsPort;
    unsigned char byOEMCode, byActivated; /* 0 activated, 1 not */
    char szBaseDesc[24];
    unsigned char byRes[16];
} SADP_DEVICE_INFO;

typedef struct { SADP_DEVICE_INFO struSadpDeviceInfo; unsigned char byRes[256]; } SADP_DEVICE_INFO_V40;

typedef struct {
    char szIPv4Address[16], szIPv4SubNetMask[16], szIPv4Gateway[16], szIPv6Address[128], szIPv6Gateway[128];
    unsigned short wPort;
    unsigned char byIPv6MaskLen, byDhcpEnable;
    unsigned short wHttpPort;
    unsigned char byRes[126];
} SADP_DEV_NET_PARAM;

typedef struct { unsigned char byRetryModifyTime, bySurplusLockTime, byRes[126]; } SADP_DEV_RET_NET_PARAM;

typedef void (*DeviceFindCallBack_V40)(const SADP_DEVICE_INFO_V40 *info);

typedef struct { char serial[48], mac[20], ip[16], mask[16], gw[16]; int port, http; char state[16], pwd[32]; int dhcp; char code[16]; } Dev;

enum { NOT_START = 2002, PARAMETER = 2005, DENY = 2009, TIMEOUT = 2011, NOT_ACTIVATED = 2019, RISK_PASSWORD = 2020,
       HAS_ACTIVATED = 2021 };

static Dev devs[64];
static int count, lastError;
static DeviceFindCallBack_V40 callback;

static const char *path(void) {
    static char lib[4096], p[4096];
    Dl_info self;
    if (getenv("SADP_DEVICES")) return getenv("SADP_DEVICES");
    dladdr((void *) path, &self);
    snprintf(lib, sizeof lib, "%s", self.dli_fname);
    snprintf(p, sizeof p, "%s/sadp-devices.txt", dirname(lib));
    return p;
}

static void load(void) {
    char line[512];
    FILE *f = fopen(path(), "r");
    count = 0;
    while (f && count < 64 && fgets(line, sizeof line, f)) {
        Dev *d = &devs[count];
        d->code[0] = 0;
        if (line[0] != '#' && sscanf(line, "%47s %19s %15s %15s %15s %d %d %15s %31s %d %15s", d->serial, d->mac, d->ip,
                                     d->mask, d->gw, &d->port, &d->http, d->state, d->pwd, &d->dhcp, d->code) >= 10) count++;
    }
    if (f) fclose(f);
}

static void save(void) {
    FILE *f = fopen(path(), "w");
    if (!f) return;
    fprintf(f, "# serial mac ipv4 mask gateway port httpPort active|inactive password dhcp [verifyCode]\n");
    for (int i = 0; i < count; i++) {
        Dev *d = &devs[i];
        fprintf(f, "%s %s %s %s %s %d %d %s %s %d%s%s\n", d->serial, d->mac, d->ip, d->mask, d->gw, d->port, d->http,
                d->state, d->pwd, d->dhcp, d->code[0] ? " " : "", d->code);
    }
    fclose(f);
}

/* The device answering to serial or MAC id, or NULL (lastError set) when none does or the service is stopped. */
static Dev *find(const char *id) {
    if (!callback) { lastError = NOT_START; return NULL; }
    if (!id || !*id) { lastError = PARAMETER; return NULL; }
    load();
    for (int i = 0; i < count; i++)
        if (!strcmp(devs[i].serial, id) || !strcasecmp(devs[i].mac, id)) return &devs[i];
    lastError = TIMEOUT;
    return NULL;
}

/* 8 to 16 characters of at least two kinds (digits, lower case, upper case, others). */
static int strong(const char *p) {
    int kinds[4] = {0}, n = strlen(p);
    for (const char *c = p; *c; c++)
        kinds[*c >= '0' && *c <= '9' ? 0 : *c >= 'a' && *c <= 'z' ? 1 : *c >= 'A' && *c <= 'Z' ? 2 : 3] = 1;
    return n >= 8 && n <= 16 && kinds[0] + kinds[1] + kinds[2] + kinds[3] >= 2;
}

int SADP_GetSadpVersion(void) { return 0x01000000; }

int SADP_SetLogToFile(int logLevel, const char *logDir, int autoDel) { return 1; }

int SADP_Start_V40(DeviceFindCallBack_V40 cb, int wndMsg, void *userData) {
    callback = cb;
    return 1;
}

int SADP_Stop(void) {
    callback = NULL;
    return 1;
}

int SADP_Clearup(void) { return 1; }

int SADP_GetLastError(void) { return lastError; }

int SADP_SendInquiry(void) {
    SADP_DEVICE_INFO_V40 info;
    if (!callback) { lastError = NOT_START; return 0; }
    load();
    for (int i = 0; i < count && callback; i++) {
        SADP_DEVICE_INFO *s = &info.struSadpDeviceInfo;
        memset(&info, 0, sizeof info);
        strcpy(s->szSerialNO, devs[i].serial);
        strcpy(s->szMAC, devs[i].mac);
        strcpy(s->szIPv4Address, devs[i].ip);
        strcpy(s->szIPv4SubnetMask, devs[i].mask);
        strcpy(s->szIPv4Gateway, devs[i].gw);
        s->dwPort = devs[i].port;
        s->wHttpPort = devs[i].http;
        s->byDhcpEnabled = devs[i].dhcp;
        s->byActivated = strcmp(devs[i].state, "active") != 0;
        callback(&info);
    }
    return 1;
}

int SADP_ActivateDevice(const char *devSerialOrMac, const char *password) {
    Dev *d = find(devSerialOrMac);
    if (!d) return 0;
    if (!strcmp(d->state, "active")) { lastError = HAS_ACTIVATED; return 0; }
    if (!password || !strong(password)) { lastError = RISK_PASSWORD; return 0; }
    strcpy(d->state, "active");
    snprintf(d->pwd, sizeof d->pwd, "%s", password);
    save();
    return 1;
}

int SADP_ModifyDeviceNetParam_V40(const char *mac, const char *password, const SADP_DEV_NET_PARAM *in,
                                  SADP_DEV_RET_NET_PARAM *out, int outBufferSize) {
    Dev *d = find(mac);
    if (!d) return 0;
    if (strcmp(d->state, "active")) { lastError = NOT_ACTIVATED; return 0; }
    if (!password || strcmp(d->pwd, password)) { lastError = DENY; return 0; }
    if (!in || (!in->byDhcpEnable && !in->szIPv4Address[0])) { lastError = PARAMETER; return 0; }
    if (in->szIPv4Address[0]) snprintf(d->ip, sizeof d->ip, "%.15s", in->szIPv4Address);
    if (in->szIPv4SubNetMask[0]) snprintf(d->mask, sizeof d->mask, "%.15s", in->szIPv4SubNetMask);
    if (in->szIPv4Gateway[0]) snprintf(d->gw, sizeof d->gw, "%.15s", in->szIPv4Gateway);
    d->port = in->wPort;
    d->http = in->wHttpPort;
    d->dhcp = in->byDhcpEnable;
    save();
    if (out && outBufferSize >= (int) sizeof *out) memset(out, 0, sizeof *out);
    return 1;
}
