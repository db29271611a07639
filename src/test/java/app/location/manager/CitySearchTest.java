package app.location.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import app.address.ui.fragments.AddressSearchFragment;
import app.address.ui.fragments.HomeFragment;
import app.address.ui.fragments.MyAddressFragment;
import app.ui.activity.MainActivity;
import app.ui.activity.MainShellTest;
import static app.ui.activity.MainShellTest.shown;
import org.robolectric.Robolectric;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentMyAddressBinding;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppFragmentWeatherBinding;
import android.os.Looper;
import com.blankj.utilcode.util.Utils;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;
import standin.GeocodeServer;
import unnamed.AddressBean;
import unnamed.AddressViewModel;
import unnamed.LocationHelper;
import unnamed.WeatherCache;

/**
 * Searching cities through AddressViewModel (NominatimGeocoder against the stand-in geocoding
 * server that the app's setting names), choosing one, deleting a saved one and undoing; the city
 * manager's current-location row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CitySearchTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        String url = app.getString(R.string.geocoder_base_url);
        GeocodeServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
    }

    private List<AddressBean> search(String key) throws InterruptedException {
        AddressViewModel viewModel = new AddressViewModel();
        viewModel.searchLocations(key);
        for (int i = 0; i < 100 && viewModel.getLocationResults().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getLocationResults().getValue();
    }

    @Test
    public void searchingANameListsTheMatchingPlacesAndChoosingOneMakesItTheCurrentPlace() throws Exception {
        List<AddressBean> found = search("pari");
        assertEquals(2, found.size());
        AddressBean paris = found.get(0);
        assertEquals("Paris", paris.cityName());
        assertEquals("48.8566", paris.getLatitude());

        // As a tap on a city does: it is saved and becomes the place the weather tab loads.
        AddressRepository.INSTANCE.saveAddress(paris, false, app);
        LocationHelper.INSTANCE.saveLocation(paris.latitude(), paris.longitude());
        assertEquals("Paris", AddressRepository.INSTANCE.getMyAddressList().get(0).cityName());
        assertEquals("48.86,2.35", WeatherCache.INSTANCE.getTempLocationCoordinates());
    }

    @Test
    public void theCurrentLocationRowLocatesTheDeviceSavesThePlaceAndGoesBackToTheWeather() throws Exception {
        // The main screen's start as in MainShellTest (weather server, online, notifications allowed).
        new MainShellTest().setUp();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainShellTest.gpsFix(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        MainShellTest.waitFor(() -> shown(main) instanceof HomeFragment
                && ((HomeFragment) shown(main)).getChildFragmentManager().findFragmentByTag("f0") != null);
        Fragment weather = ((HomeFragment) shown(main)).getChildFragmentManager().findFragmentByTag("f0");
        // The weather tab's own fix is kept and named by its city lookup.
        MainShellTest.waitFor(() -> AddressRepository.INSTANCE.getCurrentAddress() != null
                && !AddressRepository.INSTANCE.getCurrentAddress().getName().isEmpty());
        // The place name on the weather tab opens the city manager, whose current row shows it.
        ModuleCoreAppFragmentWeatherBinding.bind(weather.requireView()).tvLocation.performClick();
        MainShellTest.waitFor(() -> shown(main) instanceof AddressSearchFragment && shown(main).isResumed());
        MainShellTest.waitFor(() -> myCities(main) != null && myCities(main).isResumed());
        assertEquals(WeatherCache.INSTANCE.getCurCityName(),
                CoreFragmentMyAddressBinding.bind(myCities(main).requireView()).tvCurLocation.getText().toString());
        WeatherCache.INSTANCE.setTempLocationCoordinates("");

        CoreFragmentMyAddressBinding.bind(myCities(main).requireView()).bgCurLocation.performClick();
        MainShellTest.waitFor(() -> shown(main) instanceof HomeFragment);
        assertEquals("40.71,-74.01", WeatherCache.INSTANCE.getTempLocationCoordinates());

        // The weather tab's city lookup names the place; the city manager, opened again, shows it.
        MainShellTest.waitFor(() -> AddressRepository.INSTANCE.getCurrentAddress() != null
                && !AddressRepository.INSTANCE.getCurrentAddress().getName().isEmpty());
        Fragment again = ((HomeFragment) shown(main)).getChildFragmentManager().findFragmentByTag("f0");
        ModuleCoreAppFragmentWeatherBinding.bind(again.requireView()).tvLocation.performClick();
        MainShellTest.waitFor(() -> shown(main) instanceof AddressSearchFragment && myCities(main) != null
                && myCities(main).isResumed());
        assertEquals(WeatherCache.INSTANCE.getCurCityName(),
                CoreFragmentMyAddressBinding.bind(myCities(main).requireView()).tvCurLocation.getText().toString());
    }

    private static Fragment myCities(MainActivity main) {
        for (Fragment child : shown(main).getChildFragmentManager().getFragments()) {
            if (child instanceof MyAddressFragment) return child;
        }
        return null;
    }

    @Test
    public void deletingASavedCityAndUndoingBringsItBack() throws Exception {
        AddressBean london = search("London").get(0);
        AddressRepository.INSTANCE.saveAddress(london, false, app);
        AddressRepository.INSTANCE.deleteAddress(london);
        assertFalse(AddressRepository.INSTANCE.getMyAddressList().contains(london));
        // Undo saves the deleted city again.
        AddressRepository.INSTANCE.saveAddress(london, false, app);
        assertEquals(london, AddressRepository.INSTANCE.getMyAddressList().get(0));
    }

    @Test
    public void anEmptySearchShowsNoResults() throws Exception {
        assertTrue(search("").isEmpty());
        assertTrue(search("Atlantis").isEmpty());
    }
}
