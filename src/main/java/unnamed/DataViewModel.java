/*
 * Exposes heart-rate records to the UI: the constructor builds a repository over the DAO from the
 * app-wide heart-rate database, and getState returns the repository's observeAll LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.Utils;
import app.db.HeartRateDatabase;

public final class DataViewModel extends ViewModel {
    public final HeartRateRepository repository;

    public MutableLiveData mutableState;

    public final MutableLiveData state;


    public DataViewModel() {
        HeartRateDao dao = HeartRateDatabase.Companion.getDatabase(Utils.getApp()).getHeartRateRecordDao();
        this.repository = new HeartRateRepository(dao);


        this.mutableState =  new MutableLiveData();
        // state refers to the same object as mutableState.
        this.state = this.mutableState;
    }


    public final LiveData<java.util.List<HeartRateRecord>> getState() {
        return this.repository.observeAll();
    }
}
