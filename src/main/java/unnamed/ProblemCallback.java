package unnamed;

import com.norvefen.aedmanage.data.source.local.repository.GlobalError;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.ProblemReportViewModel;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/**
 * Results of the problem-report requests, posted to the model's LiveData: 3/4 OSS config, 9/1
 * report, 5/6 update (same LiveData as report), 7/8 query, 0/2 solve. Errors (4, 1, 6, 8, 2)
 * become a failed Ret carrying a readable message.
 */
public final class ProblemCallback implements Consumer {
    public final ProblemReportViewModel vm;
    public final int kind;

    public ProblemCallback(ProblemReportViewModel vm, int kind) {
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        Ret ret;
        if (o instanceof Throwable) {
            Logger.e("ProblemReportViewModel", "request " + kind, (Throwable) o);
            ret = Ret.newRet(false);
            ret.msg = GlobalError.getErrorMessage((Throwable) o);
        } else {
            ret = (Ret) o;
        }
        switch (kind) {
            case 3:
            case 4:
                vm.ossData.postValue(ret);
                break;
            case 1:
            case 5:
            case 6:
            case 9:
                vm.problemReport.postValue(ret);
                break;
            case 7:
            case 8:
                vm.problemQuery.postValue(ret);
                break;
            default:
                vm.problemSolve.postValue(ret);
        }
    }
}
