// Stand-in for the RPC framework's registry (com.bytedance.idl.api, not served by any registry):
// it holds the interceptors per service interface that RpcServiceFactory applies to each call.
package com.bytedance.idl.api;

import com.bytedance.rpc.callback.RpcInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RpcServiceProxy {
    private static final RpcServiceProxy INSTANCE = new RpcServiceProxy();

    private final List<Registration> interceptors = new CopyOnWriteArrayList<>();

    public static RpcServiceProxy getInstance() {
        return INSTANCE;
    }

    private RpcServiceProxy() {
    }

    /**
     * Registers an interceptor for the given service interfaces; with none given it applies to
     * every service.
     */
    public void addRpcInterceptor(RpcInterceptor interceptor, Class<?>... services) {
        interceptors.add(new Registration(interceptor, services));
    }

    /** The interceptors that apply to one service interface, in registration order. */
    public List<RpcInterceptor> interceptorsFor(Class<?> service) {
        List<RpcInterceptor> result = new ArrayList<>();
        for (Registration r : interceptors) {
            if (r.appliesTo(service)) {
                result.add(r.interceptor);
            }
        }
        return result;
    }

    private static final class Registration {
        final RpcInterceptor interceptor;
        final Class<?>[] services;

        Registration(RpcInterceptor interceptor, Class<?>[] services) {
            this.interceptor = interceptor;
            this.services = services;
        }

        boolean appliesTo(Class<?> service) {
            if (services == null || services.length == 0) {
                return true;
            }
            for (Class<?> c : services) {
                if (c == service) {
                    return true;
                }
            }
            return false;
        }
    }
}
