/*
 * Lists three decode stages in declaration order: initialize, switch to source service, decode
 * data.
 */
package unnamed;

public enum DecodeStage
{
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA;
}
