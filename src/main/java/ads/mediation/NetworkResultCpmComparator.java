/*
 * Compares network results by CPM, passing o2's CPM first and o1's CPM second to af.w_2.L.
 */
package ads.mediation;

import com.fyber.fairbid.mediation.NetworkResult;

import java.util.Comparator;

public final class NetworkResultCpmComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        NetworkResult networkResult_First = (NetworkResult) o2;
        NetworkResult networkResult_Second = (NetworkResult) o1;
        return af.w_2.L(networkResult_First.getCpm(), networkResult_Second.getCpm());
    }
}
