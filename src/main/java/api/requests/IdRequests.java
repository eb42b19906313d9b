/*
 * Wraps two ids, in the order given, in the two-argument ParamsWithId and returns
 * IdRequest.fetchById's flow, typed as RestaurantList, without transforming it.
 */
package api.requests;

import kotlinx.coroutines.flow.Flow;
import app.api3.IdRequest;
import jp.welvalin.tokyocalendarandroid.models.RestaurantList;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId;

public final class IdRequests {
    public static final IdRequests INSTANCE = new IdRequests();

    private IdRequests() {
    }

    public final Flow<RestaurantList> fetchWithId(int primaryId, int secondaryId) {
        ParamsWithId paramsWithId = new ParamsWithId(primaryId, secondaryId);
        IdRequest idRequest = IdRequest.INSTANCE;
        Flow fetchFlow = idRequest.fetchById(paramsWithId);
        return fetchFlow;
    }
}
