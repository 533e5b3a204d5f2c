/*
 * Declares the remote FIM calls as Retrofit methods. Each one posts to the same remote/json-rpc
 * path, the JsonRPC2 annotation names the remote method, and the single body argument is written
 * with the serializers that Builder registers. Results arrive as Observables from the call adapter
 * that Builder configures.
 */
package de.cyrazo.mprm.retrofit;

import com.google.gson.JsonElement;
import com.segment.jsonrpc.JsonRPC2;

import de.cyrazo.mprm.core.BeanCreationMetadataSet;
import de.cyrazo.mprm.core.BeanMetadataSet;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.ItemCreationMetadataSet;
import de.cyrazo.mprm.core.ItemMetadataSet;
import de.cyrazo.mprm.core.args.CreationMetadata;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.args.Metadata;
import de.cyrazo.mprm.core.args.Operation;
import de.cyrazo.mprm.core.args.Property;
import de.cyrazo.mprm.core.args.PropertySetter;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FIMService {
    /**
     * Takes a bare filter string and, unlike every other method here, leaves namedParameters at
     * its default.
     */
    @POST("remote/json-rpc") @JsonRPC2("FIM/getFunctionalItemUIDs")
    Observable<String[]> getFunctionalItemUIDs(@Body String filter);

    /**
     * Named parameters mean the argument is sent as a JSON-RPC params object rather than as an
     * array.
     */
    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/getFunctionalItems", namedParameters = true)
    Observable<FunctionalItemSet> getFunctionalItems(@Body FunctionalItems items);

    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/getFunctionalItem", namedParameters = true)
    Observable<FunctionalItemObject> getFunctionalItem(@Body FunctionalItem item);

    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/getBeansMetadata", namedParameters = true)
    Observable<BeanMetadataSet> getBeansMetadata(@Body Metadata metadata);

    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/getItemsMetadata", namedParameters = true)
    Observable<ItemMetadataSet> getItemsMetadata(@Body Metadata metadata);

    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/getBeansCreationMetadata", namedParameters = true)
    Observable<BeanCreationMetadataSet> getBeansCreationMetadata(@Body Metadata metadata);

    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/getItemCreationMetadata", namedParameters = true)
    Observable<ItemCreationMetadataSet> getItemCreationMetadata(@Body CreationMetadata metadata);

    /**
     * Property values come back as a raw JsonElement for the caller to interpret.
     */
    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/getProperty", namedParameters = true)
    Observable<JsonElement> getProperty(@Body Property property);

    /**
     * Declared Void, so callers get no result value.
     */
    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/setProperty", namedParameters = true)
    Observable<Void> setProperty(@Body PropertySetter setter);

    /**
     * Operation results are also left as a raw JsonElement.
     */
    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/invokeOperation", namedParameters = true)
    Observable<JsonElement> invokeOperation(@Body Operation operation);

    /**
     * Same result type as getFunctionalItems, but the items are picked by a filter argument object
     * instead.
     */
    @POST("remote/json-rpc") @JsonRPC2(value = "FIM/getFunctionalItemsByFilter", namedParameters = true)
    Observable<FunctionalItemSet> getFunctionalItemsByFilter(@Body FunctionalItemsByFilter filter);
}
