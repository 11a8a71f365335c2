package app.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GetInstallReferrerService extends IInterface {
    abstract class Stub extends Binder implements GetInstallReferrerService {
        public static GetInstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof GetInstallReferrerService)) {
                return new Proxy(iBinder);
            } else {
                return (GetInstallReferrerService) queryLocalInterface;
            }
        }


        private static class Proxy implements GetInstallReferrerService {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    Bundle _result;
                    if (bundle != null) {
                        // parcel.writeInt(1) 表示向 Parcel 对象中写入一个整数值 1，这个值是一个标志，表示后面将跟随一个可序列化的对象。
                        _data.writeInt(1);
                        // 然后，.writeToParcel(parcel, 0) 方法被调用，它接受两个参数：parcel 表示要写入数据的 Parcel 对象，0 表示写入数据的标志（通常为 0）。
                        // 这个方法将当前对象（假设是实现了 Parcelable 接口的对象）的状态和数据写入到 Parcel 对象中
                        bundle.writeToParcel(_data, 0);
                    } else {
                        // 注意：写入一个整数值 0 到 Parcel 对象中，表示要传递的 Bundle 对象为 null
                        _data.writeInt(0);
                    }
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        // 将序列化后的数据反序列化成 Bundle 对象
                        _result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // 释放 Parcel
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * 获得安装引用的参数信息
     */
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
