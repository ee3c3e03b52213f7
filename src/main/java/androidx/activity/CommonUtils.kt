/*
 * Collects small helpers in a companion object: lookups from a 1-based index to a name or number,
 * string building, preference reads, logging, and one-call forwarders to collaborators passed in
 * by the caller. The name lookups return the four-character text "null" for an unknown index,
 * while the numeric lookups throw NullPointerException. The class instance implements three
 * callback interfaces: it drops failures and warnings, makes the object passed to invoke handle
 * its event, and passes decoder queries through to DecoderLookup. The companion holds no fields,
 * so its helpers may be called in any order.
 */
package androidx.activity

import adapter.AdapterTarget
import blocks.Block
import codec.DecoderLookup
import codec.DecoderSelector
import com.applovin.impl.sdk.y_2
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.google.android.gms.internal.ads.zzes
import com.inmobi.media.z1_2
import com.inmobi.media.z2_2
import com.ironsource.sdk.utils.Logger
import com.mbridge.msdk.foundation.tools.ae_2
import com.pelvovex.mcpemod.MainActivity
import completion.CompletionHandler.CompletionCallback
import events.Event
import events.EventSender
import exchange.Exchange
import handlers.EntryHandler
import java.util.Arrays
import java.util.ServiceConfigurationError
import listeners.ListenerEvent
import org.json.JSONStringer
import providers.DefaultProvider
import results.ExchangeResult
import resume.ResultCallback
import retry.MediationRetryListener
import scopes.ContextPass
import scopes.ContextScope
import services.ServiceProvider
import app.validation.AdLifecycle

/**
 * The constructor parameters are not stored, so an instance carries no state of its own.
 */
class CommonUtils(callback: AdLifecycle.Callback, index: Int, flags: Int) :
	CompletionCallback, ListenerEvent, DecoderSelector {

	/**
	 * Completion failures stop here: nothing is rethrown, logged or forwarded.
	 */
	override fun onFailure(exception: Exception) {}

	companion object {
		/**
		 * Index 1 or 2 selects a name; every other value, including 0 and negatives, yields the
		 * string "null", not a Kotlin null.
		 */
		fun supertypeKindName(index: Int): String {
			return when {
				index == 1 -> "SUPERTYPE"
				index == 2 -> "COMMON"
				else -> "null"
			}
		}

		/**
		 * Same convention: 1 through 5 map to names and anything else to "null", so
		 * timeUnitName(4) returns "MONTH".
		 */
		fun timeUnitName(index: Int): String {
			return when {
				index == 1 -> "TIME_UNIT_UNKNOWN"
				index == 2 -> "DAY"
				index == 3 -> "WEEK"
				index == 4 -> "MONTH"
				index == 5 -> "YEAR"
				else -> "null"
			}
		}

		/**
		 * Valid input is 1 to 4; index 0 falls through to "null" like any other unknown value.
		 */
		fun gradientExtentName(index: Int): String {
			return when {
				index == 1 -> "NEAREST_CORNER"
				index == 2 -> "FARTHEST_CORNER"
				index == 3 -> "NEAREST_SIDE"
				index == 4 -> "FARTHEST_SIDE"
				else -> "null"
			}
		}

		/**
		 * Runs the block through the scope with ContextPass.Main and returns whatever runIn
		 * returns, which may be null.
		 */
		fun withMainContext(scope: ContextScope, block: Block): Any? {
			return scope.runIn(ContextPass.Main, block)
		}

		/**
		 * The second argument to send is always the fixed value 1.
		 */
		fun forwardWithOne(sender: EventSender, event: Event) {
			sender.send(event, 1)
		}

		// Maps a 1-based ordinal to its numeric code; any other value throws.
		fun toEventCode(index: Int): Int {
			// The codes do not rise steadily with the index: index 23 gives 2435 but index 24
			// gives 2434. Because of this, the table cannot be replaced by arithmetic on the
			// index.
			return when {
				index == 1 -> 2000
				index == 2 -> 2001
				index == 3 -> 2010
				index == 4 -> 2011
				index == 5 -> 2012
				index == 6 -> 2013
				index == 7 -> 2100
				index == 8 -> 2101
				index == 9 -> 2102
				index == 10 -> 2103
				index == 11 -> 2110
				index == 12 -> 2320
				index == 13 -> 2321
				index == 14 -> 2250
				index == 15 -> 2252
				index == 16 -> 2253
				index == 17 -> 2259
				index == 18 -> 2410
				index == 19 -> 2420
				index == 20 -> 2430
				index == 21 -> 2431
				index == 22 -> 2432
				index == 23 -> 2435
				index == 24 -> 2434
				index == 25 -> 2440
				index == 26 -> 2450
				index == 27 -> 2370
				index == 28 -> 2371
				index == 29 -> 2300
				index == 30 -> 2301
				index == 31 -> 2302
				index == 32 -> 2310
				index == 33 -> 2311
				index == 34 -> 2322
				index == 35 -> 2323
				index == 36 -> 2330
				index == 37 -> 2340
				index == 38 -> 2350
				index == 39 -> 2390
				index == 40 -> 2210
				index == 41 -> 2220
				index == 42 -> 2399
				index == 43 -> 2290
				index == 44 -> 2291
				index == 45 -> 2200
				index == 46 -> 2201
				index == 47 -> 2372
				index == 48 -> 2400
				index == 49 -> 2240
				index == 50 -> 2241
				index == 51 -> 2242
				index == 52 -> 2243
				index == 53 -> 2202
				index == 54 -> 2203
				index == 55 -> 2204
				index == 56 -> 2230
				index == 57 -> 2231
				index == 58 -> 2232
				index == 59 -> 2233
				index == 60 -> 2234
				index == 61 -> 2235
				index == 62 -> 2260
				index == 63 -> 2261
				index == 64 -> 2262
				index == 65 -> 2263
				index == 66 -> 2264
				index == 67 -> 2265
				index == 68 -> 2266
				index == 69 -> 2267
				index == 70 -> 2270
				index == 71 -> 2271
				index == 72 -> 2272
				index == 73 -> 2273
				index == 74 -> 2274
				index == 75 -> 2275
				index == 76 -> 2276
				index == 77 -> 2277
				index == 78 -> 2280
				index == 79 -> 2700
				index == 80 -> 2701
				index == 81 -> 2702
				index == 82 -> 2800
				index == 83 -> 2801
				index == 84 -> 2802
				index == 85 -> 2810
				index == 86 -> 2811
				index == 87 -> 2812
				index == 88 -> 2813
				index == 89 -> 2820
				index == 90 -> 2821
				index == 91 -> 2822
				index == 92 -> 2823
				index == 93 -> 2899
				index == 94 -> 2900
				index == 95 -> 2901
				index == 96 -> 2902
				index == 97 -> 2999
				index == 98 -> 3010
				index == 99 -> 3300
				index == 100 -> 3310
				index == 101 -> 3320
				index == 102 -> 3350
				index == 103 -> 3400
				index == 104 -> 3410
				index == 105 -> 3420
				else -> throw NullPointerException()
			}
		}

		/**
		 * Covers the same 1 to 105 range as toEventCode, so the same index yields 2000 there and
		 * 12 here. Out-of-range input throws the same way.
		 */
		fun lookupWeight(index: Int): Int {
			return when {
				index == 1 -> 12
				index == 2 -> 11
				index == 3 -> 3
				index == 4 -> 3
				index == 5 -> 3
				index == 6 -> 2
				index == 7 -> 5
				index == 8 -> 3
				index == 9 -> 3
				index == 10 -> 3
				index == 11 -> 1
				index == 12 -> 3
				index == 13 -> 5
				index == 14 -> 10
				index == 15 -> 7
				index == 16 -> 3
				index == 17 -> 7
				index == 18 -> 2
				index == 19 -> 8
				index == 20 -> 4
				index == 21 -> 4
				index == 22 -> 4
				index == 23 -> 2
				index == 24 -> 4
				index == 25 -> 5
				index == 26 -> 4
				index == 27 -> 2
				index == 28 -> 2
				index == 29 -> 4
				index == 30 -> 6
				index == 31 -> 1
				index == 32 -> 9
				index == 33 -> 1
				index == 34 -> 7
				index == 35 -> 8
				index == 36 -> 4
				index == 37 -> 4
				index == 38 -> 4
				index == 39 -> 4
				index == 40 -> 7
				index == 41 -> 7
				index == 42 -> 2
				index == 43 -> 11
				index == 44 -> 10
				index == 45 -> 7
				index == 46 -> 6
				index == 47 -> 3
				index == 48 -> 4
				index == 49 -> 12
				index == 50 -> 6
				index == 51 -> 7
				index == 52 -> 2
				index == 53 -> 7
				index == 54 -> 5
				index == 55 -> 1
				index == 56 -> 9
				index == 57 -> 8
				index == 58 -> 9
				index == 59 -> 6
				index == 60 -> 6
				index == 61 -> 2
				index == 62 -> 7
				index == 63 -> 7
				index == 64 -> 7
				index == 65 -> 7
				index == 66 -> 7
				index == 67 -> 8
				index == 68 -> 1
				index == 69 -> 1
				index == 70 -> 8
				index == 71 -> 8
				index == 72 -> 8
				index == 73 -> 8
				index == 74 -> 8
				index == 75 -> 9
				index == 76 -> 1
				index == 77 -> 1
				index == 78 -> 6
				index == 79 -> 3
				index == 80 -> 2
				index == 81 -> 2
				index == 82 -> 3
				index == 83 -> 3
				index == 84 -> 3
				index == 85 -> 3
				index == 86 -> 3
				index == 87 -> 3
				index == 88 -> 3
				index == 89 -> 3
				index == 90 -> 3
				index == 91 -> 3
				index == 92 -> 3
				index == 93 -> 3
				index == 94 -> 5
				index == 95 -> 4
				index == 96 -> 2
				index == 97 -> 12
				index == 98 -> 1
				index == 99 -> 1
				index == 100 -> 1
				index == 101 -> 1
				index == 102 -> 1
				index == 103 -> 1
				index == 104 -> 1
				index == 105 -> 1
				else -> throw NullPointerException()
			}
		}

		/**
		 * For 1 to 5 the result is the index minus one, so indexToLong(3) is 2L; 0 or 6 throws
		 * NullPointerException.
		 */
		fun indexToLong(index: Int): Long {
			return when {
				index == 1 -> 0L
				index == 2 -> 1L
				index == 3 -> 2L
				index == 4 -> 3L
				index == 5 -> 4L
				else -> throw NullPointerException()
			}
		}

		/**
		 * The conversion itself is done by ae_2.b; this method only supplies dp and the value read
		 * through the a_2.d().f() chain, and returns the Int unchanged.
		 */
		fun dpToPx(dp: Float): Int {
			return ae_2.b(com.mbridge.msdk.foundation.controller.a_2.d()
				.f(), dp)
		}

		/**
		 * The result depends only on text and offset: "abcdef" with offset 2 gives 4. An offset
		 * past the end gives a negative number.
		 */
		fun remainingLength(text: String, other: String, offset: Int): Int {
			return text.length - offset
		}

		fun getPrefString(
			activity: MainActivity,
			name: String,
			mode: Int,
			label: String,
			key: String,
			defaultValue: String,
		): String? {
			// The named preferences are opened with the given mode on each call, and getString
			// returns defaultValue when key is absent.
			val sharedPreferences = activity.getSharedPreferences(name, mode)
			return sharedPreferences.getString(key, defaultValue)
		}

		fun concatWithInt(prefix: String, number: Int, suffix: String): String {
			// concatWithInt("id", 7, "x") returns "id7x".
			return StringBuilder(prefix).append(number).append(suffix).toString()
		}

		fun appendWithChar(builder: StringBuilder, text: String, ch: Char): String {
			// Mutates the caller's builder, so the returned string also contains whatever the
			// builder held before text and ch.
			builder.append(text)
			builder.append(ch)
			return builder.toString()
		}

		fun appendTwo(builder: StringBuilder, first: String, second: String): String {
			// As in appendWithChar, both appends stay in the caller's builder after return.
			builder.append(first)
			builder.append(second)
			return builder.toString()
		}

		fun buildMixed(
			first: String,
			number: Int,
			second: String,
			number2: Int,
			third: String,
		): StringBuilder {
			// Returns the builder rather than a String so callers can keep appending; ("a", 1,
			// "b", 2, "c") gives a builder holding "a1b2c".
			return StringBuilder(first).append(number).append(second).append(number2).append(third)
		}

		fun buildWithLong(prefix: String, number: Long, suffix: String): StringBuilder {
			// ("t=", 5L, "ms") gives a builder holding "t=5ms".
			return StringBuilder(prefix).append(number).append(suffix)
		}

		// Fixed provider list used in place of a service loader lookup.
		fun loadServices(): Iterator<ServiceProvider> {
			// Any Throwable from constructing DefaultProvider is wrapped in
			// ServiceConfigurationError with the original as its cause, the same error type a
			// ServiceLoader iterator raises.
			try {
				return Arrays.asList<ServiceProvider>(DefaultProvider()).iterator()
			} catch (e: Throwable) {
				throw ServiceConfigurationError(e.message, e)
			}
		}

		fun writeKeyLong(
			stringer: JSONStringer,
			firstKey: String,
			value: Long,
			secondKey: String,
		): JSONStringer {
			// Writes a complete first pair but only the second key. The returned stringer
			// therefore expects a value next, and the caller must call value() before anything
			// else.
			stringer.key(firstKey).value(value)
			return stringer.key(secondKey)
		}

		fun applyIntPair(first: Int, target: AdapterTarget, second: Int, listener: EntryHandler.Entry.Listener) {
			// start receives first before bind receives second and the listener.
			target.start(first)
			target.bind(second, listener)
		}

		fun notifyFailure(exception: Exception, listener: z2_2) {
			listener.a(z1_2(exception))
		}

		fun logError(prefix: String, code: Int, tag: String) {
			// The message is the prefix followed by the decimal code, so ("err ", 3) logs "err 3"
			// under tag.
			zzes.zzf(tag, StringBuilder(prefix).append(code).toString())
		}

		fun reportMessage(first: String, second: String, third: String, reporter: y_2, key: String) {
			// The three parts are joined with no separator before being reported under key.
			reporter.b(key, StringBuilder(first).append(second).append(third).toString())
		}

		fun logInfo(first: String, second: String, third: String, tag: String) {
			// The parts are joined the same way as in reportMessage, then passed to Logger.i under
			// tag.
			Logger.i(tag, StringBuilder(first).append(second).append(third).toString())
		}

		/**
		 * Returns nothing; the result exists only in the caller's builder.
		 */
		fun appendLongTriple(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
			builder.append(prefix)
			builder.append(value)
			builder.append(suffix)
		}

		fun logToAdapter(builder: StringBuilder, message: String, adapter: GoogleMediationAdapter) {
			// The whole builder content is logged, not just message.
			builder.append(message)
			adapter.log(builder.toString())
		}

		fun runOnDefault(exchange: Exchange, retry: MediationRetryListener, continuation: ResultCallback): Any? {
			// Always passes ExchangeResult.Default and returns execute's result as is.
			return exchange.execute(ExchangeResult.Default, retry, continuation)
		}

		/**
		 * Indices 1 to 5 give the phase names, each lookahead variant right after its plain one;
		 * any other input yields "null".
		 */
		fun layoutPhaseName(index: Int): String {
			return when {
				index == 1 -> "Measuring"
				index == 2 -> "LookaheadMeasuring"
				index == 3 -> "LayingOut"
				index == 4 -> "LookaheadLayingOut"
				index == 5 -> "Idle"
				else -> "null"
			}
		}
	}

	/**
	 * The cast is unchecked, so a null or non-AdLifecycle argument throws before handleEvent runs.
	 */
	override fun invoke(lifecycle: Any?) {
		(lifecycle as AdLifecycle).handleEvent()
	}

	/**
	 * Warnings are dropped, the same as failures in onFailure.
	 */
	override fun onWarning(exception: Exception) {}

	/**
	 * A QueryException from the lookup propagates unchanged; the annotation declares it for Java
	 * callers.
	 */
	@Throws(DecoderLookup.QueryException::class)
	override fun getDecoderInfos(mimeType: String, secureDecoder: Boolean, tunneling: Boolean): List<Any?> {
		return DecoderLookup.queryDecoderInfos(mimeType, secureDecoder, tunneling)
	}
}
