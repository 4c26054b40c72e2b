package ad;

/**
 * Told when a splash ad is finished, or at once when there is none to show.
 */
public interface AdListener {

    /**
     * The only event, so a listener cannot tell a shown splash from none.
     */
    void onAdFinished();
}
