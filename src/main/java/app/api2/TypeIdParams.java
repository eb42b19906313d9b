/*
 * Adds a type_id entry to the inherited request parameters. The setter copies the current map,
 * puts the value, stores the map through setParams and returns this.
 */
package app.api2;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TypeIdParams extends RequestBuilder {
    public final TypeIdParams setTypeId(String typeId) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(TypeIdParamKey.TYPE_ID.getValue(), typeId);
        setParams(newParams);
        return this;
    }
}
