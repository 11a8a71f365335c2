/*
 * Fetches ads for a placement, loads their assets, caches the sessions that load and hands them
 * out one at a time through takeAd. A placement config must be stored with putPlacementConfig
 * first, or fetchAds reports an error at once. fetchAds registers a job, and requestAd passes each
 * network result through handleAdRequestResult, which starts loadAd for every session; loadAd
 * caches on success and calls completeRequest. The job's callback fires once the final result has
 * arrived and no sessions are still loading. The requestJobs map is only read and written inside
 * coroutines on the single-thread executor.
 */
package app.cybeno

import android.content.Context
import com.yahoo.ads.RequestMetadata
import com.yahoo.ads.YASAds
import com.yahoo.ads.ErrorInfo
import com.yahoo.ads.Logger
import com.yahoo.ads.k
import com.yahoo.ads.p
import app.ads.placement.PlacementConfig as AdPlacement
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UnifiedAdManager {

  /**
   * Holds loaded sessions per placement; takeAd removes from the front, so ads are handed out in
   * the order they were cached.
   */
  private val adCache = ConcurrentHashMap<String, CopyOnWriteArrayList<CacheEntry>>()
  private val executor = Executors.newSingleThreadExecutor()
  /**
   * All job bookkeeping switches onto this one-thread dispatcher, so steps for the same job never
   * run at the same time.
   */
  private val scope = executor.asCoroutineDispatcher()
  private val logger = Logger.f(UnifiedAdManager::class.java)
  private val TAG = UnifiedAdManager::class.java.simpleName
  /**
   * A plain HashMap is used because every access runs on the executor thread.
   */
  private val requestJobs = HashMap<UUID, AdRequestJob>()
  private val placementConfigs = ConcurrentHashMap<String, AdPlacement>()

  /**
   * The secondary constructor passes the expiry to the session's v before the entry is stored.
   */
  class CacheEntry(val adSession: p) {
    constructor(adSession: p, expiry: Long) : this(adSession = adSession) {
      adSession.v(expiry)
    }
  }

  internal class AdRequestResult(val adSession: p?, val error: ErrorInfo?, val isFinal: Boolean)

  internal class AdRequestJob(
    val placementId: String,
    val onComplete: (ErrorInfo?) -> Unit
  ) {
    /**
     * Counts sessions whose assets loaded; completeRequest uses it to decide whether an error
     * reaches onComplete.
     */
    var loadCount = 0
    /**
     * Sessions still loading; the job can only finish once this is empty.
     */
    val adSessions = CopyOnWriteArraySet<p>()
    var finished = false
    val requestId = UUID.randomUUID()
  }

  fun fetchAds(context: Context, placementId: String, onComplete: (ErrorInfo?) -> Unit) {
    CoroutineScope(scope).launch {
      val job = AdRequestJob(placementId, onComplete)
      requestJobs[job.requestId] = job
      requestAd(context, job)
    }
  }

  fun takeAd(placementId: String): p? {
    val entries = adCache[placementId]
    var adSession: p? = null

    entries?.let {
      while (it.isNotEmpty() && adSession == null) {
        // The emptiness check is repeated under the lock because another caller may drain the list
        // after the loop test.
        val entry = synchronized(it) { if (it.isNotEmpty()) it.removeAt(0) else null }
        if (entry != null) {
          // Expired entries are dropped. For [expired, valid, valid], the second entry is returned
          // and one entry stays cached.
          if (isValid(entry)) {
            adSession = entry.adSession
          } else {
            logger.a("Ad in cache expired for placementId: $placementId")
          }
        }
      }

      if (it.isEmpty()) {
        // The key is removed only if the list is still empty inside computeIfPresent, so an entry
        // added concurrently by addToCache is kept.
        adCache.computeIfPresent(placementId) { _, list -> if (list.isEmpty()) null else list }
      }
    }

    adSession ?: logger.h("No ads in cache for placementId: $placementId")

    return adSession
  }

  fun getPlacementConfig(placementId: String): AdPlacement? {
    if (placementId.isBlank()) {
      return null
    }

    return placementConfigs[placementId]
  }

  private fun isValid(cacheEntry: CacheEntry): Boolean {
    // A value of 0 counts as never expiring. With r() at 1000 and the clock at 2000, the entry is
    // rejected.
    return cacheEntry.adSession.r() == 0L || System.currentTimeMillis() < cacheEntry.adSession.r()
  }

  fun putPlacementConfig(placementId: String, placementConfig: AdPlacement): Boolean {
    if (placementId.isBlank()) {
      return false
    }

    placementConfigs[placementId] = placementConfig
    return true
  }

  internal suspend fun addToCache(
    placementId: String,
    adSession: p,
    placementConfig: AdPlacement
  ): Boolean {
    return withContext(scope) {
      logger.a("addToCache")

      var added = false
      adCache.compute(placementId) { _, existing ->
        (existing ?: CopyOnWriteArrayList<CacheEntry>()).also {
          // compute creates the list for a placement's first ad; added records whether the add
          // succeeded.
          added = it.add(CacheEntry(adSession, placementConfig.expiryTime))
        }
      }
      added
    }
  }

  internal suspend fun completeRequest(
    requestId: UUID,
    adSession: p?,
    error: ErrorInfo?
  ) {
    withContext(scope) {
      logger.a("completeRequest")
      with(requestJobs[requestId]) {
        if (this != null) {
          adSession?.let { adSessions.remove(it) }
          // Example: two sessions are loading and the final result has arrived. The first
          // completion leaves one session and does nothing; the second empties the set and fires
          // the callback.
          if (adSessions.isEmpty() && finished) {
            // An error is passed on only if no session loaded; otherwise the request counts as a
            // success.
            if (error != null && loadCount == 0) {
              onComplete(error)
            } else {
              onComplete(null)
            }
            requestJobs.remove(requestId)
          }
        } else {
          logger.a("Could not find an active ad request job for id = $requestId")
        }
      }
    }
  }

  internal suspend fun requestAd(context: Context, job: AdRequestJob) {
    return withContext(Dispatchers.IO) {
      val placementConfig =
        getPlacementConfig(placementId = job.placementId) ?: run {
          logger.c("No placement configuration found for id = ${job.placementId}")
          CoroutineScope(scope).launch {
            requestJobs.remove(job.requestId)
            job.onComplete(
              ErrorInfo(
                TAG,
                "No placement configuration found for id = ${job.placementId}",
                -1
              )
            )
          }
          return@withContext
        }

      val result = try {
        // The call suspends until the final result; each earlier result is launched separately
        // into handleAdRequestResult.
        fetchAdFromNetwork(context, placementConfig.adClass, placementConfig.metadata) { partialResult ->
          CoroutineScope(scope).launch { handleAdRequestResult(context, partialResult, placementConfig, job.requestId) }
        }
      } catch (e: CancellationException) {
        // A cancelled request becomes a final result carrying a cancel error
        AdRequestResult(null, ErrorInfo(TAG, "Ad request was canceled", -2), true)
      }

      handleAdRequestResult(context, result, placementConfig, job.requestId)
    }
  }

  internal suspend fun handleAdRequestResult(
    context: Context,
    result: AdRequestResult,
    placementConfig: AdPlacement,
    requestId: UUID
  ) = withContext(scope) {
    logger.a("handleAdRequestResult")

    with(requestJobs[requestId]) {
      // If the job is not found, there is nothing to do here
      if (this == null) {
        logger.a("Could not find an active ad request job for id = $requestId")
        return@withContext
      }

      if (!finished) {
        // Once finished is set it stays set, even if a partial result is handled afterwards.
        finished = result.isFinal
      }

      // A failed result ends the job only when it is final and nothing is loading; otherwise the
      // last loadAd completion ends it.
      if (result.adSession == null || result.error != null) {
        if (adSessions.isEmpty() && result.isFinal) {
          completeRequest(requestId, adSession = null, result.error)
        }
        return@withContext
      }

      adSessions.add(result.adSession)

      result.adSession.p()?.let { adAdapter ->
        loadAd(context, this@with, result.adSession, placementConfig, adAdapter)
      } ?: run {
        logger.a("Could not find an active ad request job for id = $requestId")
        // The session was already added, so completeRequest removes it again while passing the
        // error.
        completeRequest(requestId, result.adSession, ErrorInfo(TAG, "No adapter found for ad session", -1))
        return@withContext
      }
    }
  }

  internal suspend fun loadAd(
    context: Context,
    job: AdRequestJob,
    adSession: p,
    placementConfig: AdPlacement,
    adAdapter: k
  ) {
    return withContext(Dispatchers.IO) {
      logger.a("Loading assets for ad")
      // Cancellation is turned into a -2 error, so completeRequest still runs for this session.
      val error = try {
        loadAssets(context, adAdapter, placementConfig.assetCount)
      } catch (e: CancellationException) {
        ErrorInfo(TAG, "Load assets canceled", -2)
      }

      logger.a("load ad complete")
      if (error == null) {
        // The count is raised before completeRequest so that its check sees this success.
        job.loadCount += 1
        addToCache(job.placementId, adSession, placementConfig)
      }

      completeRequest(job.requestId, adSession, error)
    }
  }

  internal suspend fun loadAssets(context: Context, adAdapter: k, assetCount: Int) =
    suspendCancellableCoroutine<ErrorInfo?> { continuation ->
      adAdapter.k(context, assetCount, object : k.a {
        override fun a(error: ErrorInfo?) {
          // The callback's error, or null on success, becomes the value of loadAssets.
          continuation.resume(error)
        }
      })
    }

  internal suspend fun fetchAdFromNetwork(context: Context, adClass: Class<*>, metadata: RequestMetadata, onPartialResult: (AdRequestResult) -> Unit): AdRequestResult {
    return suspendCancellableCoroutine { continuation ->
      YASAds.Q(context, adClass, metadata, 10_000, object : YASAds.g {
        override fun a(adSession: p?, error: ErrorInfo?, isFinal: Boolean) {
          // Results before the final one are handled as they arrive; the final one resumes the request.
          if (isFinal) {
            continuation.resume(AdRequestResult(adSession, error, isFinal))
          } else {
            onPartialResult(AdRequestResult(adSession, error, isFinal))
          }
        }
      })
    }
  }
}
