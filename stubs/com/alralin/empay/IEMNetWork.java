// Stand-in for the pay SDK's network hook (com.alralin.empay, not served by any registry). The
// stand-in pay SDK makes no requests, so the hook has no members here.
package com.alralin.empay;

public interface IEMNetWork {
}
