/*
 * Keeps one process-wide manager that pairs Bluetooth devices and connects a Terminal through
 * TerminalManager. getInstance builds it from the Application, which sets up the BLE library and
 * registers a broadcast receiver for pairing requests and bond-state changes. bindDevice stores
 * the target address and pin on that receiver and starts bonding, and the outcome is reported when
 * the matching bond broadcast arrives. connect hands the device to TerminalManager; on success the
 * terminal is stored and given the saved connect-state listener and push callback. release tears
 * down the terminal and receiver and clears the singleton, so the next getInstance builds a new
 * manager.
 */
package com.ys7.enterprise.ble;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clj.fastble.BleManager;
import com.ys7.enterprise.ble.bt.BluetoothHelper;
import com.ys7.enterprise.ble.bt.BtDevice;
import com.ys7.enterprise.ble.core.PushCallback;
import com.ys7.enterprise.ble.core.Request;
import com.ys7.enterprise.ble.core.RequestBody;
import com.ys7.enterprise.ble.core.Response;
import com.ys7.enterprise.ble.core.Terminal;
import com.ys7.enterprise.ble.protocol.ActiveRequestWrapper;
import com.ys7.enterprise.ble.utils.Logger;
import com.ys7.enterprise.hook.HookCrash;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

/**
 * 基本业务封装
 *
 */
public class BleLockManager {
    private static final String TAG = "BleLockManager";
    /**
     * Attached to every terminal that setTerminal stores, on the main thread, and detached in
     * release.
     */
    private Terminal.ConnectStateListener connectStateListener;
    /**
     * Replaced on every connect call; it hears each outcome of connectTerminal, before the
     * per-call listener does.
     */
    private TerminalManager.TerminalConnectListener terminalConnectListener;
    /**
     * Set only when a connect succeeds; while it is null, hasTerminal and isConnected both return
     * false and reconnect does nothing.
     */
    private volatile Terminal terminal;
    /**
     * Set by checkBoundAndConnect so overlapping calls are dropped; cleared on a bound failure or
     * on either connect outcome.
     */
    private volatile boolean connecting = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PushCallback pushCallback;
    private volatile static BleLockManager instance;

    private Application application;
    private BluetoothReceiver receiver;
    /**
     * Lets bindDevice re-register the receiver after release has unregistered it.
     */
    private boolean receiverRegistered = false;

    /**
     * Only an Application or an Activity context gives the Application that the BLE library and
     * the receiver use.
     */
    private BleLockManager(Context context) {
        if (context instanceof Application) {
            application = (Application) context;
        } else if (context instanceof Activity) {
            application = ((Activity) context).getApplication();
        }
        BleManager.getInstance().init(application);
        BleManager.getInstance()
                .enableLog(false)
                .setOperateTimeout(60 * 1000);
        registerBluetoothReceiver();
    }

    private void registerBluetoothReceiver() {
        receiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter();
        // A high priority puts this receiver ahead of lower-priority receivers of the ordered
        // pairing broadcast, which handleReceive aborts for the target device.
        filter.setPriority(1000);
        filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        application.registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    private void log(String msg) {
        Log.d(TAG, msg);
    }

    public boolean isConnected() {
        if (terminal == null) {
            return false;
        }
        return terminal.isConnected();
    }

    public boolean hasTerminal() {
        return terminal != null;
    }

    /**
     * Double-checked locking on a volatile field. Only the first call's context is used; later
     * calls ignore theirs until release clears the instance.
     */
    public static BleLockManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BleLockManager.class) {
                if (instance == null) {
                    instance = new BleLockManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Both outcomes clear connecting. On success the terminal is stored before any listener runs,
     * so the callbacks already see hasTerminal and isConnected reflect it.
     */
    private void connectTerminal(@NonNull final BtDevice device,
                                 @Nullable final TerminalManager.TerminalConnectListener listener) {
        TerminalManager.getInstance().connect(device, new TerminalManager.TerminalConnectListener() {
            @Override
            public void onConnectSuccess(@NonNull @NotNull Terminal terminal) {
                connecting = false;
                setTerminal(terminal);
                Logger.logError(device.getName() + " connect success");
                if (terminalConnectListener != null) terminalConnectListener.onConnectSuccess(terminal);
                if (listener != null) listener.onConnectSuccess(terminal);
            }

            @Override
            public void onConnectFailure() {
                connecting = false;
                if (terminalConnectListener != null) terminalConnectListener.onConnectFailure();
                Logger.logError(device.getName() + " connect failure");
                if (listener != null) listener.onConnectFailure();
            }
        });
    }

    public void setPushCallback(PushCallback pushCallback) {
        this.pushCallback = pushCallback;
    }

    /**
     * An already bonded device succeeds at once with an empty pin and never touches the receiver.
     */
    public void bindDevice(@NonNull final BtDevice device, String pin,
                           @NonNull final TerminalManager.TerminalBoundListener listener) {
        Logger.logError("bound");
        if (BluetoothHelper.isBonded(device.getBleDevice().getDevice())) {
            listener.onBoundSuccess(device, "");
            return;
        }
        String address = device.getBleDevice().getDevice().getAddress();
        // After release the receiver is unregistered and null, so it is rebuilt and registered
        // before the pairing info is set on it.
        if (!receiverRegistered) {
            registerBluetoothReceiver();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (address == null) {
            Logger.logError("bound address is null");
            listener.onBoundFailure();
            return;
        }
        // Replaces any earlier address, pin and listener, so only one pairing is tracked at a
        // time; the result arrives later from handleReceive on a bond-state broadcast for this
        // address.
        receiver.setPairInfo(address, pin, new BluetoothReceiver.BoundListener() {
            @Override
            public void onPairResult(String address, boolean success, String pin) {
                if (success) {
                    Log.e(TAG, "pairTerminal  onBoundSuccess");
                    listener.onBoundSuccess(device, pin);
                } else {
                    Log.e(TAG, "pairTerminal  onBoundFailure");
                    listener.onBoundFailure();
                }
            }
        });
        try {
            Log.e(TAG, "createBond");
            BluetoothDevice bluetoothDevice = device.getBleDevice().getDevice();
            // The pin is set before bonding starts; handleReceive sets it again when the system's
            // pairing request for this address arrives. Any exception here reports failure
            // straight away.
            bluetoothDevice.setPin(pin.getBytes());
            bluetoothDevice.createBond();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onBoundFailure();
        }
    }

    /**
     * Calls BluetoothDevice.removeBond, which is not public API, by reflection; any failure,
     * including a missing method, is only logged.
     */
    public static void removeBond(BluetoothDevice btDevice) {
        try {
            Method m = btDevice.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(btDevice, (Object[]) null);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 绑定 + 连接
     *
     * @param device   设备
     * @param listener 绑定监听
     */
    @Deprecated
    public void checkBoundAndConnect(@NonNull final BtDevice device, String pin,
                                     @NonNull final TerminalManager.TerminalBoundListener listener,
                                     @Nullable final TerminalManager.TerminalConnectListener connectListener) {
        // Ignored while a previous call is still binding or connecting. The flag is cleared by a
        // bound failure here, or by connectTerminal when the connect finishes.
        Logger.logError("checkBoundAndConnect");
        if (connecting) return;
        connecting = true;
        bindDevice(device, pin, new TerminalManager.TerminalBoundListener() {
            @Override
            public void onBoundSuccess(BtDevice device, String pin) {
                listener.onBoundSuccess(device, pin);
                connect(device, connectListener);
            }

            @Override
            public void onBoundFailure() {
                listener.onBoundFailure();
                connecting = false;
            }
        });
    }

    public void connect(@NonNull BtDevice device,
                        @NonNull final TerminalManager.TerminalConnectListener listener) {
        // The per-call listener passed on is null, so only terminalConnectListener hears this
        // outcome, and a later connect call overwrites it.
        Logger.logError(device.getName() + " to connect");
        this.terminalConnectListener = listener;
        connectTerminal(device, null);
    }

    private void setTerminal(Terminal terminal) {
        this.terminal = terminal;
        if (connectStateListener != null) {
            // The posted task reads the terminal field when it runs, so if a newer terminal was
            // stored in between, the listener is added to that newer one.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BleLockManager.this.terminal.addConnectStateListener(connectStateListener);
                }
            });
        }

        if (pushCallback != null) {
            this.terminal.setPushCallback(pushCallback);
        }
    }

    /**
     * With no stored terminal nothing happens, and the listener is never called.
     */
    public void reconnect(@NonNull final TerminalManager.TerminalConnectListener listener) {
        if(terminal!=null){
            connectTerminal((BtDevice) terminal.getDevice(), listener);
        }
    }

    public void setConnectStateListener(Terminal.ConnectStateListener listener) {
        this.connectStateListener = listener;
    }

    /**
     * Nothing is sent until subscription. The call runs on the subscribing thread against
     * TerminalManager's current terminal, and anything thrown inside subscribe reaches the
     * subscriber through onError.
     */
    public Observable<Response> request(final String content) {
        return Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(ObservableEmitter<Response> emitter) throws Exception {
                Request request = new Request(RequestBody.create(content, new ActiveRequestWrapper()));
                final Response response = TerminalManager.getInstance().getTerminal().newCall().execute(request);
                emitter.onNext(response);
                emitter.onComplete();
            }
        });
    }

    /**
     * Listener and push callback are detached before the terminal is released. A failed unregister
     * is only logged. Clearing instance makes the next getInstance build a fresh manager with a
     * new receiver.
     */
    public void release() {
        if (terminal != null) {
            if (connectStateListener != null) {
                terminal.removeConnectStateListener(connectStateListener);
            }
            terminal.setPushCallback(null);
            terminal.release();
        }
        try {
            if (null != receiver) {
                receiver.clearListener();
                application.unregisterReceiver(receiver);
                receiver = null;
                receiverRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TerminalManager.getInstance().clearTerminal();
        instance = null;
    }

    /**
     * Holds one pending pairing: the target address, its pin and the listener for the bond result.
     */
    static class BluetoothReceiver extends BroadcastReceiver {
        private static JoinPoint.StaticPart onReceiveStaticPart;

        static {
            preClinit();
        }

        String address;
        String pin;
        /**
         * Not used by the shown code.
         */
        String defaultPin = "";
        BoundListener listener;

        /**
         * Builds the static part of the onReceive join point once, when the class loads.
         */
        private static void preClinit() {
            Factory factory = new Factory("BleLockManager.java", BluetoothReceiver.class);
            onReceiveStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onReceive", "com.ys7.enterprise.ble.BleLockManager$BluetoothReceiver",
                            "android.content.Context:android.content.Intent", "context:intent", "", "void"), 312);
        }

        /**
         * 交给 HookCrash 切面包裹执行 handleReceive
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // This receiver is both this and target. The argument order matches what the closure's
            // run method unpacks; handling happens only through the closure given to
            // HookCrash.aroundOnReceive.
            JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
            HookCrash crash = HookCrash.aspectOf();
            Object[] args = {this, context, intent, joinPoint};
            crash.aroundOnReceive(new BleLockManager$BluetoothReceiver$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        }

        static final void handleReceive(BluetoothReceiver receiver, Context context, Intent intent, JoinPoint joinPoint) {
            // A null intent is ignored; otherwise the broadcast is routed by action.
            if (intent == null) return;
            Log.e(TAG, "onReceive action: " + intent.getAction());
            String action = intent.getAction();
            if ("android.bluetooth.device.action.PAIRING_REQUEST".equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String address = receiver.address;
                // Only the stored address is answered. The pin is supplied, bonding is confirmed,
                // and the ordered broadcast is aborted so that lower-priority receivers do not get
                // it.
                if (null != address && null != device && address.equals(device.getAddress())) {
                    device.setPin(receiver.pin.getBytes());
                    device.createBond();
                    Log.e(TAG, "onReceive abortBroadcast  ");
                    receiver.abortBroadcast();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // A missing extra defaults to ERROR and is reported as a failure. BOND_BONDING gives
                // no callback; BOND_NONE reports a failure only when it follows BOND_BONDING.
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                final int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e(TAG, "onReceive bondState: " + state);
                String address = receiver.address;
                // For example, BONDING to BONDED reports success with the stored pin, and BONDING
                // to NONE reports failure with an empty pin. NONE after BONDED matches neither
                // branch, so no callback is made.
                if (null != address && null != device && address.equals(device.getAddress())) {
                    if (state == BluetoothDevice.BOND_BONDED) {
                        receiver.listener.onPairResult(receiver.address, true, receiver.pin);
                    } else if (state == BluetoothDevice.ERROR
                            || (state == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDING)) {
                        receiver.listener.onPairResult(receiver.address, false, "");
                    }
                }
            }
        }

        /**
         * Called by bindDevice before bonding starts, so that the broadcasts that follow can be
         * matched by address.
         */
        public void setPairInfo(String address, String pin, BoundListener listener) {
            this.address = address;
            this.listener = listener;
            this.pin = pin;
        }

        interface BoundListener {
            void onPairResult(String address, boolean success, String pin);
        }

        /**
         * Called by release just before the receiver is unregistered.
         */
        public void clearListener() {
            this.listener = null;
        }
    }

}
