/*
 * Job completion handler that passes a finished job's state into a select clause. Each invoke
 * reads the job's current state, unboxes it unless it is an exceptional completion, and offers it
 * through trySelect.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectJobNode extends JobNode {

  public final SelectInstance select;
  public final JobSupport job;

  public SelectJobNode(JobSupport job, SelectInstance select) {
    this.job = job;
    this.select = select;
  }

  public void invoke(Throwable cause) {
    // Try to select with the job's current state
    Object state = job.getState$kotlinx_coroutines_core();
    // Exceptional completions stay as CompletedExceptionally so the select sees the failure, while
    // other states are unboxed to the plain result.
    if (!(state instanceof CompletedExceptionally)) {
      state = JobSupportKt.unboxState(state);
    }
    select.trySelect(job, state);
  }

  /**
   * Bridge for the generic function form: it casts the argument to Throwable, runs the handler and
   * returns Unit.
   */
  public Object invoke(Object cause) {
    invoke((Throwable) cause);
    return Unit.INSTANCE; 
  }
}
