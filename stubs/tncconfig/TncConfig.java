// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package tncconfig;

import java.util.Map;

/** TNC (traffic control) settings; the counters are thresholds for switching hosts. */
public class TncConfig {
    public boolean localEnable = true;
    public boolean probeEnable = true;
    public Map<String, Integer> localHostFilter;
    public int reqToCnt = 10;
    public int reqToApiCnt = 10;
    public int reqToIpCnt = 3;
    public int reqErrCnt = 10;
    public int reqErrApiCnt = 10;
    public int reqErrIpCnt = 3;
    public int updateInterval = 900;
    public int updateRandomRange = 120;
    public String httpCodeBlack = "";

    @Override
    public String toString() {
        return "TncConfig{localEnable=" + localEnable + ", probeEnable=" + probeEnable
                + ", localHostFilter=" + localHostFilter + ", reqToCnt=" + reqToCnt
                + ", reqToApiCnt=" + reqToApiCnt + ", reqToIpCnt=" + reqToIpCnt
                + ", reqErrCnt=" + reqErrCnt + ", reqErrApiCnt=" + reqErrApiCnt
                + ", reqErrIpCnt=" + reqErrIpCnt + ", updateInterval=" + updateInterval
                + ", updateRandomRange=" + updateRandomRange + ", httpCodeBlack='" + httpCodeBlack + "'}";
    }
}
