// Stand-in for the pay SDK's settings hook (com.alralin.empay, not served by any registry). The
// stand-in pay SDK reads no settings, so the hook has no members here.
package com.alralin.empay;

public interface IEMPaySetting {
}
