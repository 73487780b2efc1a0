package unnamed;

public interface MetricsSource {
    int getSlot1();

    int getSlot2();

    int getSlot3();

    int getSlot4();

    int getSlot5();

    int getSlot6();

    int getSlot7();

    int getSlot8();

    int getSlot9();

    int getSlot10();
}
