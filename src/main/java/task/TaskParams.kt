package task

/**
 * Marks the parameter objects handed to the task-centre pages (e.g. YiMiTaskParams).
 */
interface TaskParams
