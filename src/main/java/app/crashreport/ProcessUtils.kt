package app.crashreport

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.LearningService

/**
 * Вспомогательный класс для получения информации о процессах Android.
 * Предоставляет методы для создания объектов [LearningService.Session.Event.Application.ProcessDetails]
 * и получения информации о текущем процессе и других процессах, работающих с тем же UID.
 *
 * @see LearningService.Session.Event.Application.ProcessDetails
 */
object ProcessUtils {

    /**
     * Name of the running process: API 33+ asks Process, API 28–32 asks Application and maps null
     * to "", older levels have no such call and yield "".
     */
    private fun currentProcessName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }
    }

    /**
     * Создает экземпляр [LearningService.Session.Event.Application.ProcessDetails] с указанными параметрами.
     *
     * @param processName Имя процесса.
     * @param pid ID процесса (Process ID).
     * @param importance Важность процесса (например, [ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND]).
     * @return Объект [LearningService.Session.Event.Application.ProcessDetails].
     */
    fun buildProcessInfo(
        processName: String, pid: Int, importance: Int
    ) = buildProcessInfoDetailed(processName, pid, importance, false)

    /**
     * Создает более детализированный экземпляр [LearningService.Session.Event.Application.ProcessDetails].
     *
     * @param processName Имя процесса.
     * @param pid ID процесса. По умолчанию 0.
     * @param importance Важность процесса. По умолчанию 0.
     * @param isDefaultProcess Указывает, является ли это основным процессом приложения. По умолчанию `false`.
     * @return Объект [LearningService.Session.Event.Application.ProcessDetails].
     */
    fun buildProcessInfoDetailed(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): LearningService.Session.Event.Application.ProcessDetails {
        return LearningService.Session.Event.Application.ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
    }

    /**
     * Получает список всех работающих процессов, которые имеют тот же UID, что и текущее приложение.
     *
     * @param context Контекст приложения.
     * @return [List] объектов [LearningService.Session.Event.Application.ProcessDetails].
     *
     * @see ActivityManager.RunningAppProcessInfo
     */
    fun getSameUidProcesses(context: Context): List<LearningService.Session.Event.Application.ProcessDetails> {
        // UID and default process name come from applicationInfo. Only processes with this UID are
        // kept, and a process counts as default when its name equals the package's default process
        // name.
        val myUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list gives an empty list instead of an
        // exception.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()

        // Null entries are dropped before the UID filter reads them.
        return runningProcesses
            .filterNotNull()
            .filter { myUid == it.uid }
            .map {
                LearningService.Session.Event.Application.ProcessDetails.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == defaultProcessName)
                    .build()
            }
    }

    /**
     * Получает информацию о текущем процессе приложения.
     *
     * @param context Контекст приложения.
     * @return Объект [LearningService.Session.Event.Application.ProcessDetails] для текущего процесса.
     */
    fun getCurrentProcessInfo(context: Context): LearningService.Session.Event.Application.ProcessDetails {
        // The entry from the running list is preferred because it carries the real importance and
        // default flag. If this pid is not listed, the fallback has importance 0 and
        // isDefaultProcess false.
        return getSameUidProcesses(context)
            .firstOrNull { it.pid == Process.myPid() }
            ?: buildProcessInfoDetailed(
                    processName = currentProcessName(),
                    pid = Process.myPid()
                )
    }
}
