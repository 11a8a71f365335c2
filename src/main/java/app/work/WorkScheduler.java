/*
 * Builds WorkManager requests for a worker class and enqueues them as unique work under a
 * caller-given name. scheduleWithData and scheduleDefault feed enqueueWork, which picks a periodic
 * or one-time builder, applies the backoff policy and optional input data, then hands the request
 * to the matching enqueue helper. The public calls only take the one-time, exponential-backoff,
 * replace-existing path, named by the worker's simple class name.
 */
package app.work;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.zaltano.clean.StringDecoder;

import java.util.concurrent.TimeUnit;

public class WorkScheduler {

    /**
     * These are the codes for the backoffPolicy argument; any other value makes both request
     * builders throw IllegalStateException.
     */
    public static final int BACKOFF_POLICY_EXPONENTIAL = 0;
    public static final int BACKOFF_POLICY_LINEAR = BACKOFF_POLICY_EXPONENTIAL + 1;

    /**
     * The synchronized static helpers all lock on the WorkScheduler class, so builds and enqueues
     * from different threads run one at a time.
     */
    private static synchronized OneTimeWorkRequest buildOneTimeRequest( @NonNull Class<? extends ListenableWorker> alarmWorkerClass, int backoffPolicy, Data inputData) {

        // An empty Constraints object places no conditions on when the work may run.
        Constraints constraints = new Constraints
                .Builder()
                .build();

        // A zero initial delay lets the work become eligible as soon as it is enqueued.
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(alarmWorkerClass)
                .setInitialDelay(0 , TimeUnit.SECONDS)
                .setConstraints(constraints);
        switch (backoffPolicy) {
            case BACKOFF_POLICY_EXPONENTIAL:
                // Both policies use the same 300 ms base delay; only the growth between retries
                // differs.
                builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 300, TimeUnit.MILLISECONDS);
                break;
            case BACKOFF_POLICY_LINEAR:
                builder.setBackoffCriteria(BackoffPolicy.LINEAR, 300, TimeUnit.MILLISECONDS);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("Ig0bHBwfHxgADhBaFhpdRV5WEFVUEjkGT15LYUE="));
        }

        // Input data is optional; with null the request keeps the builder's default empty Data.
        if(inputData != null){
            builder.setInputData(inputData);
        }

        return builder.build();
    }

    private static synchronized PeriodicWorkRequest buildPeriodicRequest(
            @NonNull Class<? extends ListenableWorker> alarmWorkerClass, int backoffPolicy,
            Data inputData) {

        Constraints constraints = new Constraints.Builder().build();

        // The work repeats every 15 minutes, the shortest period WorkManager allows.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(alarmWorkerClass, 15, TimeUnit.MINUTES)
                .setConstraints(constraints);

        switch (backoffPolicy) {
            case BACKOFF_POLICY_EXPONENTIAL:
                builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 300, TimeUnit.MILLISECONDS);
                break;
            case BACKOFF_POLICY_LINEAR:
                builder.setBackoffCriteria(BackoffPolicy.LINEAR, 300, TimeUnit.MILLISECONDS);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("Ig0bHBwfHxgADhBaFhpdRV5WEFVUEjkGT15LYUE="));
        }

        if (inputData != null) {
            builder.setInputData(inputData);
        }

        return builder.build();
    }

    /**
     * requestId becomes the unique work name, isPeriodic chooses the builder and enqueue helper,
     * and replaceExisting is passed on as forceEnqueue.
     */
    private static void enqueueWork(@NonNull Class<? extends ListenableWorker> alarmWorkerClass, @NonNull String requestId, boolean replaceExisting,
                            boolean isPeriodic, int backoffPolicy, Data inputData) {
        if (isPeriodic) {
            PeriodicWorkRequest request = buildPeriodicRequest(alarmWorkerClass, backoffPolicy, inputData);
            enqueuePeriodic(requestId, replaceExisting, request);
        }
        else {
            OneTimeWorkRequest request = buildOneTimeRequest(alarmWorkerClass, backoffPolicy, inputData);
            enqueueOneTime(requestId, replaceExisting, request);
        }
    }

    @SuppressWarnings("unused")
    public static void scheduleDefault(@NonNull Class<? extends ListenableWorker> alarmWorkerClass){
        WorkScheduler.scheduleWithData(alarmWorkerClass, null);
    }

    public static void scheduleWithData(@NonNull Class<? extends ListenableWorker> alarmWorkerClass, Data inputData){
        // Because the simple class name is the unique name, scheduling the same class again
        // replaces its pending or running request with the new one and its input data.
        enqueueWork(alarmWorkerClass, alarmWorkerClass.getSimpleName(), true, false, WorkScheduler.BACKOFF_POLICY_EXPONENTIAL, inputData);
    }


    /**
     * Enqueues unique one-time work, always replacing existing work with the same name.
     * */
    private static synchronized void enqueueOneTime(
            @NonNull String requestId, boolean forceEnqueue, @NonNull OneTimeWorkRequest request) {

        WorkManager
                .getInstance()
                .enqueueUniqueWork(requestId, ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Enqueues unique periodic work, replacing or keeping existing work depending on forceEnqueue.
     * */
    private static synchronized void enqueuePeriodic(
            @NonNull String requestId, boolean forceEnqueue, @NonNull PeriodicWorkRequest request) {

        WorkManager
                .getInstance()
                .enqueueUniquePeriodicWork(
                        requestId,
                        (forceEnqueue ? ExistingPeriodicWorkPolicy.REPLACE : ExistingPeriodicWorkPolicy.KEEP),
                        request);
    }


}
