/*
 * Implements many unrelated single-method interfaces on one object, and its integer type picks the
 * branch wherever a method switches. Methods that ignore type return a fixed value, drop their
 * arguments or forward straight to one library call. No state exists besides type, so the
 * interface used together with the type chosen at construction decides each result.
 */
package app.color

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.i.w_2
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.Rewarded
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage

import media.Bundleable
import media.ExchangeResult
import media.ModProcessor

import mediation.Options

import ads.ValueConsumer
import cache.CacheKeyFactory
import config.Condition
import config.Config
import config.Validator
import container.ContainerExtractor
import core.Registry
import datasource.DataSpec
import extractor.Extractor
import extractor.ExtractorFactory
import input.Filter
import tracks.TrackParameters
import widget.DefaultHolder
import widget.HolderFactory
import widget.ItemQueue
import widget.ViewBinder

class TypedAdapter(val type: Int) : GammaCurve, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, ValueConsumer, Bundleable.Creator, com.google.android.exoplayer2.drm.f_2.b_2, ExtractorFactory, CacheKeyFactory, INativeTokenGeneratorListener, HolderFactory, Filter, Condition, ItemQueue.PriorityProvider, Validator {
    /**
     * Type 8 goes to Interstitial.c and any other type to Rewarded.b; a non-Int input throws at
     * the cast.
     */
    override fun accept(input: Any?) {
        when (type) {
            8 -> Interstitial.c(input as Int?)
            else -> Rewarded.b(input as Int?)
        }
    }

    /**
     * Identity curve: 0.5 comes back as 0.5.
     */
    override fun applyGamma(scaleSize: Double): Double {
        return scaleSize
    }

    /**
     * Gives true for any list, including null.
     */
    override fun isValid(list: List<Any?>?): Boolean {
        val registry: Registry = Config.DEFAULT
        return true
    }

    /**
     * An empty string gives false and "a" gives true; a null or non-String value throws at the
     * cast.
     */
    override fun isNonEmpty(value: Any?): Boolean {
        return (value as String).length >= 1
    }

    /**
     * Types 1, 2, 3 and 6 each pick their own creator; every other type, such as 4, 8 or 11, falls
     * to x_2.c.
     */
    override fun fromBundle_2(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        return when (type) {
            1 -> ac_2.b(bundle)
            2 -> an.a_2.b(bundle)
            3 -> ba_2.b(bundle)
            6 -> com.applovin.exoplayer2.j.c_2.c_3.d(bundle)
            else -> com.applovin.exoplayer2.x_2.c(bundle)
        }
    }

    /**
     * Ignores type and builds a new DefaultHolder from the same three arguments on every call.
     */
    override fun createHolder(group: ViewGroup, params: HolderParams, options: Options): ViewBinder.Holder {
        return DefaultHolder(group, params, options)
    }

    override fun hasTimeout(): Boolean {
        return false
    }

    override fun onReady(newToken: String) {
        InMemoryTokenStorage.a(newToken)
    }

    /**
     * Nothing to release, so this returns at once.
     */
    override fun release() {
        return
    }

    /**
     * Gives Integer.MAX_VALUE on every call, whatever ItemQueue.initialPriority holds.
     */
    override fun priority(): Int {
        val initialPriority = ItemQueue.initialPriority
        return Integer.MAX_VALUE
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return when (type) {
            4 -> com.applovin.exoplayer2.e.e.d_2.i()
            else -> w_2.b()
        }
    }

    /**
     * Both branches pass this adapter, the uri and the headers to b0_2.a, so type does not change
     * the result.
     */
    override fun a(uri: Uri?, httpRequestHeaders: Map<*, *>?): Array<com.applovin.exoplayer2.e.h_2> {
        return when (type) {
            4 -> b0_2.a(this, uri, httpRequestHeaders)
            else -> b0_2.a(this, uri, httpRequestHeaders)
        }
    }

    /**
     * Type 11 rebuilds a ModProcessor from nested bundles, and any other type builds
     * TrackParameters through its Builder.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (type) {
            11 -> {
                var id: String = bundle!!.getString(ModProcessor.FIELD_ID, "")!!
                // Each nested bundle that is absent falls back to that class's DEFAULT instead of
                // failing.
                var source: ModProcessor.Source = bundle.getBundle(ModProcessor.FIELD_SOURCE)?.let { ModProcessor.Source.CREATOR.fromBundle(it) as ModProcessor.Source } ?: ModProcessor.Source.DEFAULT
                // Reads with ClippingConfiguration.CREATOR but casts to ClippingProperties, so a
                // creator result of another class throws ClassCastException.
                var clippingProperties: ModProcessor.ClippingProperties = bundle.getBundle(ModProcessor.FIELD_CLIPPING)?.let { ModProcessor.ClippingConfiguration.CREATOR.fromBundle(it) as ModProcessor.ClippingProperties } ?: ModProcessor.ClippingProperties.DEFAULT
                var mediaMetadata: ExchangeResult = bundle.getBundle(ModProcessor.FIELD_METADATA)?.let { ExchangeResult.CREATOR.fromBundle(it) as ExchangeResult } ?: ExchangeResult.DEFAULT
                var details: ModProcessor.Details = bundle.getBundle(ModProcessor.FIELD_DETAILS)?.let { ModProcessor.Details.CREATOR.fromBundle(it) as ModProcessor.Details } ?: ModProcessor.Details.DEFAULT
                // The third constructor argument is always null on this path.
                return ModProcessor(id, clippingProperties, null, source, mediaMetadata, details)
            }
            else -> {
                val defaults = TrackParameters.DEFAULT
                val builder = TrackParameters.Builder(bundle)
                return TrackParameters(builder)
            }
        }
    }

    /**
     * Allocates a fresh one-element array with a new ContainerExtractor each call, so callers
     * never share extractor instances.
     */
    fun getDefaultSources(): Array<Extractor> {
        return arrayOf<Extractor>(ContainerExtractor())
    }

    /**
     * Prefers the explicit key; when key is null the uri's string form becomes the cache key.
     */
    override fun getStringKey(uri: DataSpec): String {
        return uri.key ?: uri.uri.toString()
    }

    /**
     * The uri and headers are ignored.
     */
    override fun createSources(uri: Uri?, headers: Map<Any?, Any?>?): Array<Extractor> {
        return getDefaultSources()
    }
}
