// Stand-in for a component of the in-house ad/mediation SDK (no file of it is in the project): what
// AppContextHolder.init registers in SdkRegistry, known by its name.
package unnamed;

public class SdkComponent {
    public String getName() {
        return getClass().getSimpleName();
    }
}
