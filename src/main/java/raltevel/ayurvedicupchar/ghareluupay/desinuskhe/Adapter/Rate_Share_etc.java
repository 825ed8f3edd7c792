package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter;

/**
 * The rate-and-share helper that Images keeps a field of; nothing calls it yet.
 */
public class Rate_Share_etc {
}
