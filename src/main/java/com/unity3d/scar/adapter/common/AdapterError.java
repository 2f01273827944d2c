/*
 * Error values for the ad adapter, reported under the domain "GMA". Each factory pairs an AdEvent
 * with a message and a parameter list. Where AdMetadata is given, the parameters are its placement
 * id and query id, followed by the message.
 */
package com.unity3d.scar.adapter.common;

import ads.AdMetadata;

public class AdapterError extends AdsError {
    public AdapterError(AdEvent event, Object... params) {
        // The cast selects the String overload of the AdsError constructor, so this error carries
        // no message.
        super(event, (String) null, params);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }

    public AdapterError(AdEvent event, String message, Object... params) {
        super(event, message, params);
    }

    public static AdapterError noAdError(String placementId, String queryId, String message) {
        return new AdapterError(AdEvent.NO_AD_ERROR, message, placementId, queryId, message);
    }

    public static AdapterError internalShowError(AdMetadata metadata, String message) {
        return new AdapterError(AdEvent.INTERNAL_SHOW_ERROR, message, metadata.getPlacementId(), metadata.getQueryId(), message);
    }

    public static AdapterError notLoadedError(AdMetadata metadata) {
        // For placement "p1", the message reads "Cannot show ad that is not loaded for placement
        // p1". It is passed both as the message and as the last parameter.
        String format = String.format("Cannot show ad that is not loaded for placement %s", new Object[]{metadata.getPlacementId()});
        return new AdapterError(AdEvent.AD_NOT_LOADED_ERROR, format, metadata.getPlacementId(), metadata.getQueryId(), format);
    }

    public static AdapterError internalLoadError(AdMetadata metadata, String message) {
        return new AdapterError(AdEvent.INTERNAL_LOAD_ERROR, message, metadata.getPlacementId(), metadata.getQueryId(), message);
    }

    public static AdapterError unsupportedError(String message) {
        // Passes an empty parameter array, so this error attaches no parameters.
        return new AdapterError(AdEvent.SCAR_UNSUPPORTED, message, new Object[0]);
    }

    public static AdapterError internalSignalsError(String message) {
        // The message doubles as the only parameter.
        return new AdapterError(AdEvent.INTERNAL_SIGNALS_ERROR, message, message);
    }
}
