// Stand-in for the ad SDK's native ad loader builder; Xa() gives what the loader is built from.
package c.c.b.a.e.a;

import android.os.RemoteException;

public class nla {

    public final String unitId;
    public kc listener;

    public nla(String unitId) {
        this.unitId = unitId;
    }

    public void a(kc listener) throws RemoteException {
        this.listener = listener;
    }

    // Loads always succeed, so options and the ad listener are not kept.
    public void a(Sa options) throws RemoteException {
    }

    public void a(Cka adListener) throws RemoteException {
    }

    public nla Xa() throws RemoteException {
        return this;
    }
}
