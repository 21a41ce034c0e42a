package in.selvezo.www.tataskyremotecontrols;

import android.hardware.IConsumerIrService;

import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's IR hardware for tests: Robolectric publishes no consumer_ir service, so a test
 * installs this one (with or without an emitter) before it opens a remote screen.
 */
class IrEmitter extends IConsumerIrService.Stub {
    final boolean present;
    final List<Integer> frequencies = new ArrayList<>();
    final List<int[]> patterns = new ArrayList<>();

    private IrEmitter(boolean present) {
        this.present = present;
    }

    static IrEmitter install(boolean present) {
        IrEmitter emitter = new IrEmitter(present);
        ShadowServiceManager.addBinderService("consumer_ir", IConsumerIrService.class, emitter);
        return emitter;
    }

    @Override
    public boolean hasIrEmitter() {
        return present;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        patterns.add(pattern);
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[0];
    }
}
